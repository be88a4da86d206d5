/*
 * Tests three gold panning screens against a local backend on a 2000dp-tall screen. The home must
 * show the job advert banner built from its home data. A flea market listing and an app task whose
 * detail reply is an empty object must ignore taps that would open another screen or send an
 * application.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gold panning home, its adverts, and a flea market listing's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PanHomeTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "5";
        Constants.IDENTITY = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theJobAdvertsOfTheHomeAreShown() {
        // The advert image URL points at the local backend's host.
        backend.ok("GoldPanning.getGpHomeData", "{\"ad_gp_part_time\":[{\"id\":\"1\",\"url\":\"" + backend.host() + "/ad.png\",\"ad_type\":\"1\",\"ad_link\":\"https://example.com/job\"}]}");
        PanActivity home = Robolectric.buildActivity(PanActivity.class).setup().get();
        backend.await("GoldPanning.getGpHomeData");

        View jobAdverts = home.findViewById(R.id.ll_pan_item_job).findViewById(R.id.ban_item_pan_home_banner);
        assertTrue(jobAdverts.isShown());
    }

    @Test
    public void aListingThatCameBackWithoutDetailsIgnoresTapsOnTheOwnerAndChat() {
        // An empty object gives the listing no fields at all.
        backend.ok("GoldPanning.getGpInfo", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaMarketDetailActivity.class).putExtra("id", "21");
        FleaMarketDetailActivity detail = Robolectric.buildActivity(FleaMarketDetailActivity.class, intent).setup().get();
        backend.await("GoldPanning.getGpInfo");
        // The id extra is sent to the backend as gp_id.
        assertEquals("21", backend.param("GoldPanning.getGpInfo", "gp_id"));
        View screen = detail.getWindow().getDecorView();

        detail.findViewById(R.id.iv_fleamarket_details_head).performClick();
        Views.tap(Views.withText(screen, detail.getString(R.string.chat)));
        // Null means neither the head tap nor the chat tap started any activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void anAppTaskThatCameBackWithoutDetailsIgnoresTheSubmitTap() {
        backend.ok("GoldPanning.getGpInfo", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanAppDetailActivity.class).putExtra("id", "22");
        PanAppDetailActivity detail = Robolectric.buildActivity(PanAppDetailActivity.class, intent).setup().get();
        backend.await("GoldPanning.getGpInfo");

        detail.findViewById(R.id.tv_app_detail_submit).performClick();
        // Settling first lets any request the tap queued reach the backend before the empty check.
        Backend.settle();
        assertTrue(backend.calls("GoldPanning.ApplyGp").isEmpty());
    }
}
