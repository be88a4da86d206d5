/*
 * Drives the bell's message screen under Robolectric against a local backend that each test primes
 * with replies before the activity is built, so the first list load (LIST) already has its answer.
 * Each test opens the screen through open(), which waits on that load. shownPage then finds the
 * pager page that is on screen, and rows forces a layout on it so the RecyclerView has bound its
 * rows. contents reads the message text out of those rows. shownState walks the window's view tree
 * for a visible tv_msg panel, which shows the error or empty state.
 */
package com.example.microcampus.ui.activity.bell;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The messages (提醒) screen that the bell on the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class BellActivityTest {
    /**
     * Backend method name of the message list load; tests prime it, wait on it and read the
     * parameters it was sent under this key.
     */
    private static final String LIST = "Message.getMessageList";
    /**
     * Fresh for every test: started in setUp and stopped in tearDown, so primed replies and
     * recorded calls never carry over between tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Both permissions are granted before any activity is built, so setup runs as it would for
        // a user who has already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // Static state shared with the app, set again in every setUp because it outlives a single
        // test; the first test checks that this value is sent as the token parameter.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private BellActivity open() {
        // setup() takes the activity through create, start and resume; the await after it waits on
        // the LIST call so rows exist before a test reads them. A test must prime LIST before
        // calling this, and when it does not, the load fails as the failed-load test relies on.
        BellActivity activity = Robolectric.buildActivity(BellActivity.class).setup().get();
        backend.await(LIST);
        return activity;
    }

    /** The page of the pager that is on screen. */
    private static RecyclerView shownPage(BellActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_bell_message);
        // ViewPager keeps neighbouring pages as children too, so children are checked one by one
        // rather than taking the child at the current index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the one whose left edge is the current item times the pager
            // width; for example, with item 2 and width 480 it is the page at left 960.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (RecyclerView) page;
            }
        }
        // Fails the test instead of returning a page that is off screen.
        throw new AssertionError("no page on screen");
    }

    private static List<View> rows(RecyclerView page) {
        // RecyclerView only creates and binds rows during layout, so the page is measured and laid
        // out at a fixed 480 by 2000 pixels first; the tall height leaves room for every row in
        // these short lists.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            // Keeps only children that hold a message text and skips any other child of the list.
            if (page.getChildAt(i).findViewById(R.id.tv_bell_message_content) != null) {
                rows.add(page.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> contents(RecyclerView page) {
        // Text of each message row in screen order; each call lays the page out again through
        // rows, so it reflects the latest data.
        List<String> texts = new ArrayList<>();
        for (View row : rows(page)) {
            texts.add(((TextView) row.findViewById(R.id.tv_bell_message_content)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theListShowsTheMessagesAndATapOpensOneAndMarksItSeen() {
        // Message 11 is unseen (is_see 0) and has a link, while message 12 is seen and has none,
        // so only the first row should show the red dot and open the web screen.
        backend.ok(LIST, "[{\"id\":\"11\",\"msg_type\":\"1\",\"msg_classify\":\"7\",\"is_see\":\"0\",\"content\":\"运动会报名开始\",\"link\":\"http://127.0.0.1/act\"},"
                + "{\"id\":\"12\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"is_see\":\"1\",\"content\":\"系统维护\"}]");
        // Primed before the tap, so the mark-seen call that the click makes already has an answer.
        backend.ok("Message.setMessageSee", "true");
        BellActivity activity = open();

        assertEquals("tk", backend.param(LIST, "token"));
        // The list is loaded with the token from Constants.TOKEN and a search_type of 2.
        assertEquals("2", backend.param(LIST, "search_type"));
        List<View> rows = rows(shownPage(activity));
        assertEquals(Arrays.asList("运动会报名开始", "系统维护"), contents(shownPage(activity)));
        // No title is sent in the reply; the row derives it from the message's fields, and for
        // msg_classify 7 with msg_type 1 it reads 活动消息.
        assertEquals("活动消息", ((TextView) rows.get(0).findViewById(R.id.tv_bell_message_title)).getText().toString());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_bell_message_red).getVisibility());

        // The tap both starts the web screen and makes the mark-seen call; waiting on that call
        // lets the checks below see its effect.
        rows.get(0).findViewById(R.id.rl_bell_message_parent).performClick();
        backend.await("Message.setMessageSee");

        // getNextStartedActivity also takes the intent off the shadow's queue of started
        // activities.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebH5ViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/act", next.getStringExtra("url"));
        assertEquals("11", backend.param("Message.setMessageSee", "id"));
        // The rows are read again after the seen mark, and the dot for message 11 is now GONE.
        assertEquals(View.GONE, rows(shownPage(activity)).get(0).findViewById(R.id.iv_bell_message_red).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMessageCutOffInTheListOpensInTheDetailScreen() {
        StringBuilder text = new StringBuilder();
        // Forty copies of the same sentence make a text far too long for one row, which forces the
        // cut-off path.
        for (int i = 0; i < 40; i++) {
            text.append("本周六校园开放日活动安排");
        }
        backend.ok(LIST, "[{\"id\":\"21\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"is_see\":\"1\",\"content\":\"" + text + "\"}]");
        BellActivity activity = open();
        // The first layout binds the row, and the settle after it lets the row's check after
        // layout run.
        rows(shownPage(activity));
        Backend.settle(); // the row measures after layout whether its text is cut off

        // The text is cut off and the message has no link, so the tap starts BellDetailActivity
        // rather than the web screen.
        rows(shownPage(activity)).get(0).findViewById(R.id.rl_bell_message_parent).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BellDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the intent the list started; it shows the full text, the
        // title 系统消息 for msg_classify 8 with msg_type 0, and a hidden look-more view.
        BellDetailActivity detail = Robolectric.buildActivity(BellDetailActivity.class, next).setup().get();
        assertEquals(text.toString(), ((TextView) detail.findViewById(R.id.tv_bell_detail_content)).getText().toString());
        assertEquals("系统消息", ((TextView) detail.findViewById(R.id.tv_bell_detail_title)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_bell_detail_look_more).getVisibility());
    }

    @Test
    public void theSystemAndNoticeTabsShowOnlyTheirTypes() {
        // Three messages of types 0, 1 and 5. The tab shown first lists all of them, the system
        // tab keeps only type 0, and the notice tab keeps only type 1.
        backend.ok(LIST, "[{\"id\":\"1\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"content\":\"系统一\"},"
                + "{\"id\":\"2\",\"msg_type\":\"1\",\"msg_classify\":\"6\",\"content\":\"点名一\"},"
                + "{\"id\":\"3\",\"msg_type\":\"5\",\"msg_classify\":\"5\",\"content\":\"话题一\"}]");
        BellActivity activity = open();
        assertEquals(Arrays.asList("系统一", "点名一", "话题一"), contents(shownPage(activity)));

        activity.findViewById(R.id.ll_bell_bottom_system_parent).performClick();
        // Idling the main looper for a second lets the page change and the toolbar title update
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // shownPage follows the pager's current item, so this reads the system page and not the
        // first one.
        assertEquals(Arrays.asList("系统一"), contents(shownPage(activity)));

        activity.findViewById(R.id.ll_bell_bottom_notice_parent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("通知", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Arrays.asList("点名一"), contents(shownPage(activity)));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndATapOnItRetries() {
        // No LIST reply is primed, so the first load fails and the panel shows 未知错误.
        BellActivity activity = open();
        assertEquals("未知错误", shownState(activity.getWindow().getDecorView()).getText().toString());

        // Primed after the first failure, so only the retry gets this full reply: ret 400, whose
        // msg becomes the toast, with null data that leaves the list empty.
        backend.reply(LIST, "{\"ret\":\"400\",\"msg\":\"参数错误\",\"data\":null}");
        View panel = shownState(activity.getWindow().getDecorView());
        // The tv_msg text may not be clickable itself, so the walk climbs to the nearest ancestor
        // with a click listener, which is the panel the user taps.
        while (!panel.hasOnClickListeners()) {
            panel = (View) panel.getParent();
        }
        panel.performClick();
        // Waits until the retry has been recorded as the second LIST call, then settles so its
        // reply is handled on the main thread before the checks.
        Backend.idleUntil(() -> backend.calls(LIST).size() == 2);
        Backend.settle();

        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无数据", shownState(activity.getWindow().getDecorView()).getText().toString());
    }

    @Test
    public void aLongPressDeletesTheMessageAfterConfirmingAndReloadsTheList() {
        // Two messages; the long press is on the first one, id 31.
        backend.ok(LIST, "[{\"id\":\"31\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"content\":\"旧消息\"},"
                + "{\"id\":\"32\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"content\":\"新消息\"}]");
        BellActivity activity = open();
        rows(shownPage(activity)).get(0).findViewById(R.id.rl_bell_message_parent).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());

        // Both replies are primed before confirming: the delete succeeds, and the reload after it
        // returns only message 32.
        backend.ok("Message.deleteMessage", "true");
        backend.ok(LIST, "[{\"id\":\"32\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"content\":\"新消息\"}]");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await("Message.deleteMessage");
        // A successful delete reloads the list, and that reload is the second LIST call.
        Backend.idleUntil(() -> backend.calls(LIST).size() == 2);
        Backend.settle();

        assertEquals("31", backend.param("Message.deleteMessage", "id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("新消息"), contents(shownPage(activity)));
    }

    @Test
    public void aMessageWithoutClassifyInTheRowOfADeletedOneCannotDeleteItAgain() {
        backend.ok(LIST, "[{\"id\":\"31\",\"msg_type\":\"0\",\"msg_classify\":\"8\",\"content\":\"旧消息\"}]");
        BellActivity activity = open();
        rows(shownPage(activity)).get(0).findViewById(R.id.rl_bell_message_parent).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        backend.ok("Message.deleteMessage", "true");
        // The reload after the delete returns a message whose msg_classify is empty, and the test
        // checks that a long press on it does not bring the confirm dialog back.
        backend.ok(LIST, "[{\"id\":\"33\",\"msg_type\":\"0\",\"msg_classify\":\"\",\"content\":\"无分类\"}]");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await("Message.deleteMessage");
        Backend.idleUntil(() -> backend.calls(LIST).size() == 2);
        Backend.settle();

        rows(shownPage(activity)).get(0).findViewById(R.id.rl_bell_message_parent).performLongClick();
        // The dialog from the first long press must not be showing again after the second one.
        assertEquals(false, dialog.isShowing());
    }

    /** The text of the error or empty panel on screen, or null. */
    private static TextView shownState(View view) {
        // Depth-first walk: the first tv_msg that is shown, meaning it and all its ancestors are
        // visible, wins, so hidden panels with the same id are skipped.
        if (view.getId() == R.id.tv_msg && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownState(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no panel is visible; callers read getText straight away and would then
        // throw.
        return null;
    }
}
