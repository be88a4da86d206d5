/*
 * Checks the place search used when setting a sign-in location. Places seeded into PoiSearch for a
 * city are found by typing into the search box, listed in a RecyclerView, and a tapped place is
 * returned to the caller. One test pages through twelve results and picks the last one; the other
 * picks a place with no location and expects a toast instead of a result. Seeded places are
 * static, so tearDown clears them after each test.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.baidu.mapapi.model.LatLng;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching a place for a sign-in by name: the first ten places show, scrolling down adds the rest. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @After
    public void tearDown() {
        PoiSearch.clearPois();
    }

    @Test
    public void theFirstPageShowsAndScrollingDownAddsTheNext() {
        for (int i = 1; i <= 12; i++) {
            PoiInfo poi = new PoiInfo();
            poi.name = "教学楼" + i;
            poi.address = "学院路" + i + "号";
            // Each place gets its own latitude: i = 1 gives 30.001 and i = 12 gives 30.012, while
            // the longitude stays 120.0.
            poi.location = new LatLng(30.0 + i / 1000.0, 120.0);
            PoiSearch.addPoi("杭州市", poi);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class).putExtra("city", "杭州市");
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_address);

        ((EditText) activity.findViewById(R.id.edt_search)).setText("教学楼");
        // Setting the text is enough to start the search; settle runs it and the list update
        // before the first page is checked.
        Backend.settle();
        assertNotNull(withText(list, "教学楼1"));
        assertNotNull(withText(list, "学院路1号"));
        // Only the first page of ten shows at this point, so the eleventh place is not yet in the
        // list.
        assertNull(withText(list, "教学楼11"));

        // The fling reaches the end of the first page so the next one loads. The later scroll
        // brings the last row into view so the twelfth place can be tapped.
        list.fling(0, 20000);
        Backend.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.settle();
        assertNotNull(withText(list, "教学楼11"));
        tap(withText(list, "教学楼12"));

        // 102 is the result code the screen returns a place with, and latitude 30.012 confirms
        // that the twelfth place was the one picked.
        assertEquals(102, shadowOf(activity).getResultCode());
        assertEquals(30.012, shadowOf(activity).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.0, shadowOf(activity).getResultIntent().getDoubleExtra("longitude", 0), 1e-9);
    }

    @Test
    public void aPlaceWithoutALocationIsNotPickedAndSaysSo() {
        PoiInfo line = new PoiInfo();
        line.name = "地铁1号线";
        line.address = "湘湖-临平";
        // No location is set on this place, so its location stays null.
        PoiSearch.addPoi("杭州市", line);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class).putExtra("city", "杭州市");
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_address);

        ((EditText) activity.findViewById(R.id.edt_search)).setText("地铁");
        Backend.settle();
        tap(withText(list, "地铁1号线"));

        assertEquals("定位失败...", ShadowToast.getTextOfLatestToast());
        // Without a location the screen shows a toast and stays open instead of returning a
        // result.
        assertFalse(activity.isFinishing());
    }
}
