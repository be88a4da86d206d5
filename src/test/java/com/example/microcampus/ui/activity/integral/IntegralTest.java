/*
 * Checks the points tab of MainActivity and the IntegralDetailActivity history against scripted
 * Score replies. setUp fills the static login state before any screen is built and starts the
 * Backend. openMain scripts Home.GetVersion before building MainActivity, and tab clicks a
 * bottom-navigation item found by its title. Each test scripts Score.scoreManage or
 * Score.scoreDetail before the action that sends it, and waits on the backend before checking
 * views. LEVELS is a shared level table; the screen picks the level shown from the score and these
 * thresholds.
 */
package com.example.microcampus.ui.activity.integral;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;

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

/** The points tab of the home screen and the points history. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Static login state that the screens read; it is set before Backend.start and before any
        // activity is built.
        Constants.TOKEN = "tk";
        Constants.USER_ID = "7";
        Constants.IDENTITY = 1;
        Constants.IS_LOGIN = true;
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search for a shown TextView whose text equals text; it returns the first match
     * in child order, or null. contentEquals compares the CharSequence directly, and isShown skips
     * views that are hidden themselves or sit under a hidden parent.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Expects id to exist under root and to be a TextView; otherwise the null result or the cast
     * throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Level thresholds are 0, 100 and 200. A score of 150 falls in Lv2, and 260 reaches Lv3, the
     * last level.
     */
    private static final String LEVELS = "\"scoreLevel\":[{\"name\":\"Lv1\",\"score\":\"0\"},{\"name\":\"Lv2\",\"score\":\"100\"},{\"name\":\"Lv3\",\"score\":\"200\"}]";

    private MainActivity openMain() {
        backend.ok("Home.GetVersion", "{\"version\":\"2.4.9\",\"is_force\":\"0\",\"pay_info\":[]}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the grandparent of the title text, which is the view that handles the tab click.
     */
    private static void tab(MainActivity main, int title) {
        ((View) withText(main.findViewById(R.id.bottom_navigation), main.getString(title)).getParent().getParent()).performClick();
    }

    @Test
    public void thePointsTabShowsTheUsersPointsLevelAndRules() {
        MainActivity main = openMain();
        backend.ok("Score.scoreManage", "{\"name\":\"张三\",\"score\":\"150\",\"avatar\":\"\",\"dailyLimit\":\"20\",\"todayScore\":\"5\","
                + LEVELS + ",\"scoreRule\":[{\"img\":\"\",\"name\":\"签到\",\"remark\":\"每次签到\",\"score\":\"2\"}]}");
        tab(main, R.string.integral);
        backend.await("Score.scoreManage");

        View points = main.findViewById(R.id.fragment_navigation);
        assertEquals("tk", backend.param("Score.scoreManage", "token"));
        assertEquals("张三", text(points, R.id.tv_integral_manage_name));
        assertEquals("150", text(points, R.id.tv_integral_manage_score));
        // 150 is at least 100 and below 200, so Lv2 is shown.
        assertEquals("Lv2", text(points, R.id.tv_integral_manage_level));
        assertEquals("20", text(points, R.id.tv_integral_manage_maxScore));
        assertEquals("5", text(points, R.id.tv_integral_manage_todayScore));
        RecyclerView rules = points.findViewById(R.id.recyclerView_integral_manage);
        assertNotNull(withText(rules, "签到"));
        // The rule's score 2 is displayed with the suffix 分.
        assertNotNull(withText(rules, "2分"));
        assertEquals(View.VISIBLE, points.findViewById(R.id.rl_score_parent).getVisibility());
    }

    @Test
    public void aUserWithoutPointsYetStillSeesTheTab() {
        MainActivity main = openMain();
        // score, avatar, todayScore and scoreRule are absent from this reply; the tab must still
        // show the name and the daily limit.
        backend.ok("Score.scoreManage", "{\"name\":\"李四\",\"dailyLimit\":\"20\"," + LEVELS + "}");
        tab(main, R.string.integral);
        backend.await("Score.scoreManage");

        View points = main.findViewById(R.id.fragment_navigation);
        assertEquals("李四", text(points, R.id.tv_integral_manage_name));
        assertEquals("20", text(points, R.id.tv_integral_manage_maxScore));
    }

    @Test
    public void comingBackToTheTabReloadsAndATopScoreShowsTheLastLevel() {
        MainActivity main = openMain();
        backend.ok("Score.scoreManage", "{\"name\":\"张三\",\"score\":\"150\"," + LEVELS + "}");
        tab(main, R.string.integral);
        backend.await("Score.scoreManage");
        // Leaving for home and coming back must request scoreManage a second time.
        tab(main, R.string.home);
        Backend.settle();

        backend.ok("Score.scoreManage", "{\"name\":\"张三\",\"score\":\"260\"," + LEVELS + "}");
        tab(main, R.string.integral);
        // Waits for the second call, then settles so its reply is bound to the views.
        Backend.idleUntil(() -> backend.calls("Score.scoreManage").size() == 2);
        Backend.settle();
        View points = main.findViewById(R.id.fragment_navigation);
        assertEquals("260", text(points, R.id.tv_integral_manage_score));
        // 260 passes the top threshold of 200, so the last level, Lv3, is shown.
        assertEquals("Lv3", text(points, R.id.tv_integral_manage_level));
    }

    /**
     * Counts adapter items whose view type equals layout; this relies on the adapter using layout
     * resource ids as its view types.
     */
    private static int rowsOfType(RecyclerView rows, int layout) {
        int count = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            count += rows.getAdapter().getItemViewType(i) == layout ? 1 : 0;
        }
        return count;
    }

    /**
     * Builds count comma-joined entries numbered from `from`. Even numbers gain 2 and odd numbers
     * lose 1, so entries(0, 2) yields 签到0 with 2 and 签到1 with -1.
     */
    private static String entries(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(list.length() == 0 ? "" : ",").append("{\"change_reason\":\"签到").append(i)
                    .append("\",\"add_date\":\"1714521600\",\"change_score\":\"").append(i % 2 == 0 ? "2" : "-1").append("\"}");
        }
        return list.toString();
    }

    @Test
    public void theHistoryShowsEachMonthOnceAndMergesTheNextPageIntoIt() {
        // The first page holds one month with 20 entries, and the request carries page 1.
        backend.ok("Score.scoreDetail", "{\"scoreGoodsList\":[{\"month\":\"2024年05月\",\"list\":[" + entries(0, 20) + "]}]}");
        IntegralDetailActivity history = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        backend.await("Score.scoreDetail");
        RecyclerView rows = history.findViewById(R.id.xRecyclerView_integral_detail);
        assertEquals("1", backend.param("Score.scoreDetail", "page"));
        assertNotNull(withText(rows, "2024年05月"));
        assertNotNull(withText(rows, "签到0"));
        // Positive changes are shown with a leading +, negative ones as sent.
        assertNotNull(withText(rows, "+2"));
        assertNotNull(withText(rows, "-1"));

        // Page 2 repeats the first month with one more entry and adds a second month with one
        // entry.
        backend.ok("Score.scoreDetail", "{\"scoreGoodsList\":[{\"month\":\"2024年05月\",\"list\":[" + entries(20, 1)
                + "]},{\"month\":\"2024年04月\",\"list\":[" + entries(21, 1) + "]}]}");
        // Flinging to the end of the list triggers the request for the next page.
        rows.fling(0, 20000);
        Backend.idleUntil(() -> backend.calls("Score.scoreDetail").size() == 2);
        Backend.settle();
        assertEquals("2", backend.param("Score.scoreDetail", "page"));
        // Scrolls to the last item so that the new rows are bound and visible, because withText
        // only matches shown views.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.settle();
        assertNotNull(withText(rows, "签到20"));
        assertNotNull(withText(rows, "2024年04月"));
        // The repeated month merges into its existing header, giving 2 headers rather than 3. The
        // entries add up to 20 + 1 + 1 = 22.
        assertEquals(2, rowsOfType(rows, R.layout.item_integral));
        assertEquals(22, rowsOfType(rows, R.layout.activtiy_integral_detail_item));
    }
}
