/*
 * Robolectric tests for the points ranking reached from the main screen's my tab, checking both
 * the year-month and level sent with each ranking request and the personal row and list rows shown
 * afterwards. openRankingFromTheMyTab builds MainActivity, switches to the my tab and returns the
 * intent the ranking entry starts; each test then queues the level list and the first ranking
 * reply before building the ranking activity from that intent. Choosing another range, month or
 * year must cause exactly one more ranking request, so the tests wait on the number of recorded
 * calls.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The points ranking, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class IntegralRankingTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text equals the given string, or null if there is none; contentEquals
     * compares CharSequence text, so styled text matches too.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
     * Casts the view with the given id to TextView, so it throws if that id names some other kind
     * of view.
     */
    private static String text(IntegralRankingActivity ranking, int id) {
        return ((TextView) ranking.findViewById(id)).getText().toString();
    }

    /** Taps the ranking entry on the home's my tab and returns what it starts. */
    private Intent openRankingFromTheMyTab() {
        // MainActivity asks for the version while being set up, so the reply is queued before it
        // is built; is_force "0" is the flag value given to that reply.
        backend.ok("Home.GetVersion", "{\"version\":\"2.4.9\",\"is_force\":\"0\",\"pay_info\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) withText(main.findViewById(R.id.bottom_navigation), main.getString(R.string.my)).getParent().getParent()).performClick();
        Backend.settle();
        main.findViewById(R.id.ll_me_integral_ranking).performClick();
        // Only the intent is returned; the caller builds the ranking activity itself, after
        // queuing its replies.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theRankingLoadsForThisMonthAndAnotherRangeReloadsIt() {
        Intent opened = openRankingFromTheMyTab();
        assertEquals(IntegralRankingActivity.class.getName(), opened.getComponent().getClassName());

        // The level list is queued first; its first entry, level "1", is the range the ranking
        // starts on.
        backend.ok("Score.getScoreChartLevel", "{\"levelList\":[{\"name\":\"全校\",\"level\":\"1\"},{\"name\":\"本班\",\"level\":\"3\"}]}");
        backend.ok("Score.getScoreChart", "{\"myChartData\":[{\"name\":\"张三\",\"remark\":\"一班\",\"charts_no\":\"12\",\"score\":\"150\"}],"
                + "\"chartData\":[{\"name\":\"李四\",\"remark\":\"二班\",\"score\":\"300\"},{\"name\":\"王五\",\"remark\":\"三班\",\"score\":\"280\"}]}");
        IntegralRankingActivity ranking = Robolectric.buildActivity(IntegralRankingActivity.class, opened).setup().get();
        backend.await("Score.getScoreChart");

        // The first request carries the current month as a four-digit year followed by a two-digit
        // month.
        assertEquals(new SimpleDateFormat("yyyyMM").format(new Date()), backend.param("Score.getScoreChart", "ym"));
        assertEquals("1", backend.param("Score.getScoreChart", "level"));
        assertEquals("全校", text(ranking, R.id.tv_range));
        assertEquals("张三", text(ranking, R.id.tv_integral_ranking_name));
        // charts_no from the personal data is what shows as the user's rank.
        assertEquals("12", text(ranking, R.id.tv__integral_ranking_ranking));
        assertEquals("150", text(ranking, R.id.tv_integral_ranking_integral));
        View rows = ranking.findViewById(R.id.xRecyclerView_integral_ranking);
        assertNotNull(withText(rows, "李四"));
        // A list row shows the score followed by the minute string.
        assertNotNull(withText(rows, "300" + ranking.getString(R.string.minute)));

        // This reply has an empty personal part, which should hide the personal block once the
        // range changes.
        backend.ok("Score.getScoreChart", "{\"myChartData\":[],\"chartData\":[{\"name\":\"赵六\",\"remark\":\"一班\",\"score\":\"90\"}]}");
        ranking.findViewById(R.id.tv_range).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView ranges = popup.getContentView().findViewById(R.id.listview);
        // Position 1 is the second level, so the next request carries level "3".
        ranges.performItemClick(null, 1, 1);
        Backend.idleUntil(() -> backend.calls("Score.getScoreChart").size() == 2);
        Backend.settle();

        assertEquals("3", backend.param("Score.getScoreChart", "level"));
        assertEquals("本班", text(ranking, R.id.tv_range));
        assertFalse(popup.isShowing());
        // With myChartData empty, the personal information block is hidden.
        assertEquals(View.GONE, ranking.findViewById(R.id.rl_personal_integral_info).getVisibility());
        assertNotNull(withText(rows, "赵六"));

        // The month picker opens on the month shown, and OK keeps it.
        String month = text(ranking, R.id.tv_month);
        ranking.findViewById(R.id.tv_month).performClick();
        // Confirming without turning the wheel still causes a third request, which must carry the
        // unchanged month.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_main_wheel_complete).performClick();
        Backend.idleUntil(() -> backend.calls("Score.getScoreChart").size() == 3);
        assertEquals(new SimpleDateFormat("yyyyMM").format(new Date()), backend.param("Score.getScoreChart", "ym"));
        assertEquals(month, text(ranking, R.id.tv_month));
    }

    @Test
    public void theYearPickerOffersLastYearsRanking() {
        Intent opened = openRankingFromTheMyTab();
        backend.ok("Score.getScoreChartLevel", "{\"levelList\":[{\"name\":\"全校\",\"level\":\"1\"}]}");
        backend.ok("Score.getScoreChart", "{\"myChartData\":[],\"chartData\":[{\"name\":\"李四\",\"remark\":\"二班\",\"score\":\"300\"}]}");
        IntegralRankingActivity ranking = Robolectric.buildActivity(IntegralRankingActivity.class, opened).setup().get();
        backend.await("Score.getScoreChart");
        // The call count so far is kept as a baseline, so the wait below ends at exactly one more
        // request.
        int calls = backend.calls("Score.getScoreChart").size();

        // The wheel is dragged one item on from this year, as a finger would.
        ranking.findViewById(R.id.tv_year).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Idling lets the popup lay out so the wheel has a real height before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        WheelPicker wheel = picker.findViewById(R.id.main_wheel_type);
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // One item's height, taken as the measured height split across seven rows; moving by this
        // much turns the wheel by one item.
        int step = wheel.getMeasuredHeight() / 7;
        long down = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        // A down, a move one item upward and an up, spaced a second apart, make a drag by one item
        // rather than a quick flick.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, 10, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 10, y - step, 0));
        // Half a second lets the wheel settle, and computeScroll applies its final position before
        // OK is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        wheel.computeScroll();
        picker.findViewById(R.id.tv_main_wheel_complete).performClick();
        Backend.idleUntil(() -> backend.calls("Score.getScoreChart").size() == calls + 1);

        // The test expects the item after the current year on the wheel to be last year, while the
        // month part of ym stays the current month.
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        assertEquals(lastYear, text(ranking, R.id.tv_year));
        assertEquals(lastYear + new SimpleDateFormat("MM").format(new Date()), backend.param("Score.getScoreChart", "ym"));
    }
}
