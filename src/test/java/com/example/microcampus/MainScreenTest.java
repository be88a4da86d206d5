/*
 * Drives MainActivity under Robolectric against a local Backend that answers named API methods
 * with canned data and records the calls and parameters it receives. Each test queues a
 * Home.getSlideAd reply and opens the home through openHome, which answers the version check and
 * waits for the list load. It then reads the app grid, bottom bar and fragments through the small
 * lookup helpers at the end. The login session lives in static Constants fields, so setUp writes
 * it before every test and tearDown clears it again.
 */
package com.example.microcampus;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.login.HomeFragment;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.my.MyFragment;
import com.example.microcampus.ui.activity.other.HomeAllLabelActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleLabelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: the tabs, and the campus apps that the home loads from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Four apps for the grid: 请假 and 第二课堂 carry is_show, 活动 carries is_select and 淘金 carries
     * neither; 第二课堂 also brings an api_url.
     */
    private static final String APPS = "{\"ad_data\":[],\"label_data\":["
            + "{\"id\":\"6\",\"name\":\"请假\",\"use_type\":2,\"is_show\":1},"
            + "{\"id\":\"3\",\"name\":\"活动\",\"use_type\":2,\"is_select\":1},"
            + "{\"id\":\"13\",\"name\":\"淘金\",\"use_type\":2},"
            + "{\"id\":\"22\",\"name\":\"第二课堂\",\"use_type\":2,\"is_show\":1,\"api_url\":\"http://127.0.0.1:1/tc\"}]}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // The session as SaveUserInfo leaves it after a log-in.
        Constants.IS_LOGIN = true;
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
        Constants.SCHOOL_ID = "3";
        Constants.NICKNAME = "小明";
        // Emptied so a test can tell that the home load itself set the host.
        Constants.TWO_CLASS_HOST = "";
        // The home list is answered with an empty array in every test.
        backend.ok("Home.getHomeList", "[]");
    }

    @After
    public void tearDown() {
        backend.stop();
        // The session fields are static and outlive the test, so the login state is undone before
        // the next one.
        Constants.IS_LOGIN = false;
        Constants.TOKEN = "";
    }

    /** Opens the home with the version check answered; waits for the home's next list load. */
    private MainActivity openHome() {
        backend.ok("Home.GetVersion", "{\"version\":\"2.4.9\",\"is_force\":\"0\"}");
        // Counts the list loads made before this open, so the wait ends on this activity's own
        // load and not an earlier one; this matters when a test opens the home twice.
        final int loads = backend.calls("Home.getHomeList").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idleUntil(() -> backend.calls("Home.getHomeList").size() > loads);
        Backend.settle();
        return main;
    }

    @Test
    public void theHomeShowsTheCampusAppsAndATapOpensOne() {
        backend.ok("Home.getSlideAd", APPS);
        MainActivity main = openHome();

        // The apps request must carry the session token set in setUp.
        assertEquals("tk", backend.param("Home.getSlideAd", "token"));
        List<View> apps = appViews(main);
        // 淘金 has neither is_show nor is_select and is left out, and a trailing 全部 entry follows
        // the apps.
        assertEquals("[请假, 活动, 第二课堂, 全部]", names(apps).toString());
        // The host is app 22's api_url with ?service= appended.
        assertEquals("http://127.0.0.1:1/tc?service=", Constants.TWO_CLASS_HOST);

        apps.get(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaveActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBottomBarSelectsTheFragment() {
        backend.ok("Home.getSlideAd", APPS);
        MainActivity main = openHome();
        // Right after opening, the home tab's fragment is the visible one.
        Fragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());

        tab(main, "我的").performClick();
        Backend.settle();
        Fragment my = fragment(main, MyFragment.class);
        assertTrue(my.isVisible());
        assertFalse(home.isVisible());
        // The my page shows the nickname from the session set in setUp.
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_me_name)).getText().toString());

        tab(main, "首页").performClick();
        Backend.settle();
        assertTrue(home.isVisible());
        assertFalse(my.isVisible());
    }

    @Test
    public void eachKindOfAppOpensItsOwnWayAndAnAppWithoutItsModuleIsNotOpen() {
        // Four kinds of app: type 2; use_type 1 with a link_url; app 22 with no api_url, while
        // setUp emptied TWO_CLASS_HOST; and use_type 1 without a link_url.
        backend.ok("Home.getSlideAd", "{\"label_data\":["
                + "{\"id\":\"31\",\"name\":\"风采\",\"type\":2,\"is_show\":1},"
                + "{\"id\":\"30\",\"name\":\"校历\",\"use_type\":1,\"is_show\":1,\"link_url\":\"http://127.0.0.1:1/cal\"},"
                + "{\"id\":\"22\",\"name\":\"第二课堂\",\"use_type\":2,\"is_show\":1},"
                + "{\"id\":\"32\",\"name\":\"食堂\",\"use_type\":1,\"is_show\":1}]}");
        MainActivity main = openHome();
        List<View> apps = appViews(main);

        apps.get(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StyleLabelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("TITLEID"));
        apps.get(1).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/cal", next.getStringExtra("url"));
        for (int i = 2; i < 4; i++) {
            // Apps 2 and 3 must open nothing and only show a toast; the reset makes sure the toast
            // read here comes from this click.
            ShadowToast.reset();
            apps.get(i).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        }
        // Index 4 is the trailing entry for all apps, which hands the apps' JSON on to the screen
        // that lists them all.
        apps.get(4).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeAllLabelActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("json_string").contains("食堂"));
    }

    @Test
    public void whenTheBackendRefusesTheAppsTheHomeShowsTheLastOnesLoaded() {
        backend.ok("Home.getSlideAd", APPS);
        openHome();
        // The second load gets an error body with ret 400 and a message instead of data.
        backend.reply("Home.getSlideAd", "{\"ret\":\"400\",\"msg\":\"服务繁忙\",\"data\":null}");
        MainActivity again = openHome();

        // The grid still lists the apps from the first load, and the refusal's message appears as
        // a toast.
        assertEquals("[请假, 活动, 第二课堂, 全部]", names(appViews(again)).toString());
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedVersionCheckLogsTheUserOut() {
        backend.ok("Home.getSlideAd", APPS);
        // Unlike openHome, no reply is queued for Home.GetVersion, so the check fails; await
        // blocks until that request has arrived.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await("Home.GetVersion");

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(Constants.IS_LOGIN);
        assertEquals("", Constants.TOKEN);
        // The default is true, so this passes only if false was stored under IS_LOGIN_KEY.
        assertFalse((Boolean) GetData.get(main, Constants.IS_LOGIN_KEY, true));
    }

    private static List<View> appViews(MainActivity main) {
        // Each child of the home grid is one app, in display order.
        ViewGroup grid = main.findViewById(R.id.gridView_home_head_type);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            views.add(grid.getChildAt(i));
        }
        return views;
    }

    private static List<String> names(List<View> apps) {
        List<String> names = new ArrayList<>();
        for (View app : apps) {
            names.add(((TextView) app.findViewById(R.id.tv_item_elegant_demeanour_head)).getText().toString());
        }
        return names;
    }

    private static View tab(MainActivity main, String title) {
        // The bar's first child holds the tabs; in each tab the first child is a column whose
        // second child is the title, and the whole tab is returned for clicking.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup column = (ViewGroup) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            if (title.equals(((TextView) column.getChildAt(1)).getText().toString())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the type; the error makes a missing fragment fail the test
        // with its name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
