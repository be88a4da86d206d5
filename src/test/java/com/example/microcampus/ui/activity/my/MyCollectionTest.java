/*
 * Robolectric tests for the mall tab of the collection screen, which loads only when its page is
 * selected. Each test queues the collection reply, builds the activity, switches the pager to page
 * 4 and waits for the request. One test taps a collected item and checks which goods screen is
 * opened and with which id; the other leaves the tab and comes back to an empty collection and
 * expects the no-data text to be shown.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My collection: the mall tab lists the collected goods and opens one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        // These tests run with identity 0, where the other suites use 1.
        Constants.IDENTITY = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theMallTabListsTheCollectedGoods() {
        backend.ok("Shop.GetYGCollection", "[{\"goods_id\":\"66\",\"goods_name\":\"保温杯\",\"goods_price\":\"39\"}]");
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ((ViewPager) collection.findViewById(R.id.vp_my_collection_viewPager)).setCurrentItem(4);
        backend.await("Shop.GetYGCollection");

        assertEquals("1", backend.param("Shop.GetYGCollection", "page"));
        // The list is laid out first so that its row exists and can be tapped.
        View list = Views.laidOut(collection.findViewById(R.id.xRecyclerView_my_collection_mall));
        Views.tap(Views.withText(list, "保温杯"));
        Intent next = shadowOf(collection).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The collected item's goods_id is passed to the details screen as the "id" extra.
        assertEquals("66", next.getStringExtra("id"));
    }

    @Test
    public void anEmptyMallTabStillSaysSoWhenTheUserComesBackToIt() {
        backend.ok("Shop.GetYGCollection", "[]");
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager pager = collection.findViewById(R.id.vp_my_collection_viewPager);
        pager.setCurrentItem(4);
        backend.await("Shop.GetYGCollection");
        Backend.settle();
        // Leaving for page 0 and returning to page 4 causes a second request; after it completes
        // the empty tab must still show the no-data text.
        pager.setCurrentItem(0);
        Backend.settle();
        pager.setCurrentItem(4);
        Backend.idleUntil(() -> backend.calls("Shop.GetYGCollection").size() == 2);
        Backend.settle();

        assertNotNull(Views.withText(collection.getWindow().getDecorView(), collection.getString(R.string.not_data)));
    }
}
