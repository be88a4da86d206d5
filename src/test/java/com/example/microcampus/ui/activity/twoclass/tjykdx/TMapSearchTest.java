/*
 * Checks that picking a place search result that has no location is refused with a toast and
 * leaves the screen open. One result is registered under a city, the screen opens for that city,
 * the search box is filled and the matching row is tapped. tearDown clears the registered results
 * so they do not carry over to other tests.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.microcampus.R;
import com.example.microcampus.support.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.microcampus.support.Views.tap;
import static com.example.microcampus.support.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Searching the place of a second-classroom activity by name. */
@RunWith(RobolectricTestRunner.class)
public class TMapSearchTest {

    @After
    public void tearDown() {
        PoiSearch.clearPois();
    }

    @Test
    public void aPlaceWithoutALocationIsNotPickedAndSaysSo() {
        // location is never set, so this result keeps its default and has no coordinates.
        PoiInfo line = new PoiInfo();
        line.name = "地铁1号线";
        line.address = "湘湖-临平";
        PoiSearch.addPoi("杭州市", line);
        // The city extra matches the key the result was registered under, so the search can find
        // it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TMapSearchActivity.class).putExtra("city", "杭州市");
        TMapSearchActivity activity = Robolectric.buildActivity(TMapSearchActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_t_map_search_address);

        ((EditText) activity.findViewById(R.id.et_t_map_search_search)).setText("地铁");
        // Lets the search started by the new text finish and fill the list before the row is
        // tapped.
        Backend.settle();
        tap(withText(list, "地铁1号线"));

        assertEquals("定位失败...", ShadowToast.getTextOfLatestToast());
        // Still open, so the tap did not finish the screen with a pick.
        assertFalse(activity.isFinishing());
    }
}
