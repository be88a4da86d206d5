/*
 * Starts the main screen with every home request stubbed, taps the 校园应用 label and checks that it
 * opens the school applications screen. That screen is built from the captured intent and laid out
 * at full size. The test then checks that the labelled apps fill two grids in app_orderby order,
 * not in the order the backend listed them. A tap on each grid's first cell must open that app's
 * screen.
 */
package com.example.microcampus.ui.activity.other;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's 校园应用 label opens the school applications: two grids of apps, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class SchoolApplicationTest {
    /**
     * Scripted backend for the test; the stubs must be in place before MainActivity is built,
     * because it loads them on setup.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // Login state, token and identity are static globals read by the home; tearDown resets the
        // login and token, since statics outlive this test instance.
        Constants.IS_LOGIN = true;
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
        Constants.TWO_CLASS_HOST = "";
    }

    @After
    public void tearDown() {
        backend.stop();
        Constants.IS_LOGIN = false;
        Constants.TOKEN = "";
    }

    @Test
    public void theSchoolApplicationsShowTheirAppsInTwoGridsAndATapOpensOne() {
        // MainActivity issues all of these home requests, so each gets a stub, even an empty one.
        backend.ok("Home.getHomeList", "[]");
        backend.ok("Home.GetVersion", "{\"version\":\"2.4.9\",\"is_force\":\"0\"}");
        // The label with id 2 is the 校园应用 entry itself; the rest are apps of type 1. By
        // app_orderby the apps run 请假 1, 签到 2, 微话题 3, 商城 4, 淘金 5, which is the order the two grids
        // must show, not the listed order.
        backend.ok("Home.getSlideAd", "{\"label_data\":["
                + "{\"id\":\"2\",\"name\":\"校园应用\",\"use_type\":2,\"is_show\":1},"
                + "{\"id\":\"15\",\"name\":\"商城\",\"type\":1,\"use_type\":2,\"app_orderby\":4},"
                + "{\"id\":\"6\",\"name\":\"请假\",\"type\":1,\"use_type\":2,\"app_orderby\":1},"
                + "{\"id\":\"12\",\"name\":\"微话题\",\"type\":1,\"use_type\":2,\"app_orderby\":3},"
                + "{\"id\":\"7\",\"name\":\"签到\",\"type\":1,\"use_type\":2,\"app_orderby\":2},"
                + "{\"id\":\"13\",\"name\":\"淘金\",\"type\":1,\"use_type\":2,\"app_orderby\":5}]}");
        backend.ok("Home.getApplicationAdList", "{\"adData\":[]}");
        backend.ok("Home.GetMessageInfo", "{\"sign\":0,\"leave_num\":0,\"topic_num\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the labels to arrive before the head grid can contain the 校园应用 cell.
        backend.await("Home.getSlideAd");
        Views.tap(Views.withText(main.findViewById(R.id.gridView_home_head_type), "校园应用"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolApplicationActivity.class.getName(), next.getComponent().getClassName());

        // The apps screen is built from the intent that the tap produced, so any extras it carries
        // reach the screen.
        SchoolApplicationActivity apps = Robolectric.buildActivity(SchoolApplicationActivity.class, next).setup().get();
        backend.await("Home.getApplicationAdList");
        // Measures and lays out the whole window, as the screen does when it is shown.
        View window = apps.getWindow().getDecorView();
        // A GridView creates its cell views only during layout, so without this exact 1080 × 1920
        // pass the grids would have no children to read or click.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);

        GridView top = apps.findViewById(R.id.noScrollGridView_schoolApplication_top);
        GridView bottom = apps.findViewById(R.id.noScrollGridView_schoolApplication);
        // The top grid holds orders 1 to 3 and the bottom grid orders 4 and 5.
        assertEquals("[请假, 签到, 微话题]", names(top).toString());
        assertEquals("[商城, 淘金]", names(bottom).toString());
        // The height check guards against the cells being collapsed inside a grid that is shown.
        assertTrue(top.isShown() && top.getChildAt(0).getHeight() > 0);

        // Position 0 is the first cell in app_orderby order: 请假 in the top grid opens
        // LeaveActivity, and 商城 in the bottom grid opens MallHomeActivity.
        top.performItemClick(top.getChildAt(0), 0, 0);
        assertEquals(LeaveActivity.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
        bottom.performItemClick(bottom.getChildAt(0), 0, 0);
        assertEquals(MallHomeActivity.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads each grid cell's first TextView, trimmed, in child order; a cell without a TextView
     * would fail the lookup.
     */
    private static List<String> names(ViewGroup grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(Views.first(grid.getChildAt(i), TextView.class).getText().toString().trim());
        }
        return names;
    }
}
