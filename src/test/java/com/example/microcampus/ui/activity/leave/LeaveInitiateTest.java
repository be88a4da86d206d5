/*
 * Covers the leave screens against the stub backend. setUp queues the leave-type reply and builds
 * a fresh initiate screen for each test; the screen requests the types as it is created. Helpers
 * fill the form as a user would: the type and time popups are completed through their wheel
 * pickers, found as the latest popup through the application shadow, and the approver is added by
 * delivering the picker's result. Tests cover a full submission, the list screen's tabs and rows,
 * a refresh to an empty list, refused or incomplete forms, an end time before the start, and a
 * check carried from one picker level to the next.
 */
package com.example.microcampus.ui.activity.leave;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;
import com.example.microcampus.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student asks for leave: type, times, reason and approver, then the request is sent. */
@RunWith(RobolectricTestRunner.class)
public class LeaveInitiateTest {
    private Backend backend;
    private LeaveInitiateActivity activity;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
        Constants.USER_ID = "7";
        Constants.IS_LOGIN = true;
        backend.ok("Leave.GetApplyTypeData", "{\"data\":[{\"id\":\"1\",\"name\":\"病假\"},{\"id\":\"2\",\"name\":\"事假\"}]}");
        activity = Robolectric.buildActivity(LeaveInitiateActivity.class).setup().get();
        backend.await("Leave.GetApplyTypeData");
    }

    @After
    public void tearDown() {
        backend.stop();
        // One test sets this static flag to false; restoring it keeps later tests from seeing
        // that.
        Constants.THE_FIRST_GUID = true;
    }

    private View popupView(int id) {
        // Reads the content of whichever popup was shown last, so the popup must already be open.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Drags a wheel of the open popup by one item (up: to the next value), as a finger would. */
    private void turnWheel(int wheelId, boolean up) {
        // Runs pending main-thread work so the popup's wheel is in place before it is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WheelPicker wheel = (WheelPicker) popupView(wheelId);
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // One item's height: a wheel measured at 700 px gives 100 px up or -100 px down.
        int step = (up ? 1 : -1) * wheel.getMeasuredHeight() / 7; // the wheel shows seven items
        long down = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moving the finger up by one step turns the wheel forward one item; a negative step turns
        // it back.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, 10, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 10, y - step, 0));
        // Gives the wheel 500 ms to settle, then applies its final scroll position.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        wheel.computeScroll();
    }

    private void pickType() {
        activity.findViewById(R.id.tv_leave_initiate_leave_type).performClick();
        // Confirms the wheel's initial choice; the full-form test expects it to be type 1.
        popupView(R.id.tv_main_wheel_complete).performClick();
    }

    /**
     * The start time keeps the wheel's initial value and the end time is moved one year later, so
     * the end falls after the start.
     */
    private void pickTimes() {
        activity.findViewById(R.id.tv_leave_initiate_start_time).performClick();
        popupView(R.id.tv_main_wheel_complete).performClick();
        activity.findViewById(R.id.tv_leave_initiate_end_time).performClick();
        turnWheel(R.id.main_wheel_year, true);
        popupView(R.id.tv_main_wheel_complete).performClick();
    }

    /** The approver picker (HierarchyCheckActivity) hands its choice back as LevelData JSON. */
    private void addApprover(String json) {
        RecyclerView approvers = activity.findViewById(R.id.rv_leave_initiate_approver_recyclerView);
        backend.ok("SelLevel.GetInitData", "{\"location\":\"计算机学院\"}");
        // The first row of the approver list holds the add button; the tap sends the init-data
        // request and starts the picker.
        approvers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_people).performClick();
        backend.await("SelLevel.GetInitData");
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(HierarchyCheckActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers the picker's result with the JSON under json_string, where the form reads it.
        shadowOf(activity).receiveResult(picker, LeaveInitiateActivity.HIERARCHY_RESULT_CODE, new Intent().putExtra("json_string", json));
    }

    /** Taps the form's button by the word a user sees on it. */
    private void submit() {
        // Views.tap climbs from the label to the nearest parent that has a click listener.
        Views.tap(Views.withText(activity.getWindow().getDecorView(), "提交"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aFilledFormIsSentAndTheScreenClosesWithSuccess() {
        pickType();
        pickTimes();
        ((EditText) activity.findViewById(R.id.et_leave_initiate_leave_reason)).setText("发烧去医院");
        String approver = "[{\"id\":\"31\",\"name\":\"李老师\",\"sel_level\":\"3\"}]";
        addApprover(approver);
        backend.ok("Leave.AddApplyData", "\"success\"");
        submit();
        backend.await("Leave.AddApplyData");

        assertEquals("病假", text(R.id.tv_leave_initiate_leave_type));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String start = text(R.id.tv_leave_initiate_start_time);
        String end = text(R.id.tv_leave_initiate_end_time);
        assertTrue(start, start.startsWith(year + "-"));
        // The end year is one more than the start year because pickTimes turned the end wheel's
        // year up.
        assertTrue(end, end.startsWith((year + 1) + "-"));
        assertEquals("1", backend.param("Leave.AddApplyData", "type"));
        assertEquals(start, backend.param("Leave.AddApplyData", "start"));
        assertEquals(end, backend.param("Leave.AddApplyData", "end"));
        // The day count sent is the one the form shows.
        assertEquals(text(R.id.tv_leave_initiate_leave_days), backend.param("Leave.AddApplyData", "day"));
        assertEquals("发烧去医院", backend.param("Leave.AddApplyData", "content"));
        assertEquals(approver, backend.param("Leave.AddApplyData", "approver_man"));
        assertEquals("tk", backend.param("Leave.AddApplyData", "token"));
        assertTrue(ShadowToast.showedToast("成功"));
        // The screen finishes with result code 2.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLeaveScreenShowsItsTabsAndStartsARequestFromItsButton() {
        backend.ok("Leave.GetApplyList", "{\"apply_data\":[]}");
        ActivityController<LeaveActivity> controller = Robolectric.buildActivity(LeaveActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        backend.await("Leave.GetApplyList");
        Backend.settle();

        Views.tap(Views.withText(root, "待我审批"));
        // The second tab label moves the pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) root.findViewById(R.id.vp_leave_viewPager)).getCurrentItem());
        assertNotNull(Views.withText(root, "抄送我的"));
        Views.tap(Views.withText(root, "我发起的"));
        Views.tap(Views.withText(root, "发起请假"));
        // The initiate button on the first tab starts the initiate screen.
        assertEquals(LeaveInitiateActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** The "我发起的" tab of the leave screen, after its first page has loaded. */
    private View myRequests(ActivityController<LeaveActivity> controller) {
        backend.await("Leave.GetApplyList");
        Backend.settle();
        // Finds the fragment of own requests; get throws if it is absent.
        return controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LeaveInitiatedFragment).findFirst().get().getView();
    }

    @Test
    public void myRequestsListOneThatHasNoStatusYet() {
        // The first entry has no is_check field; both rows must still be listed and the pending
        // label found on the page.
        backend.ok("Leave.GetApplyList", "{\"apply_data\":[{\"id\":\"5\",\"add_user_name\":\"张三\"},"
                + "{\"id\":\"6\",\"add_user_name\":\"李四\",\"is_check\":\"0\"}]}");
        ActivityController<LeaveActivity> controller = Robolectric.buildActivity(LeaveActivity.class).setup();
        View page = myRequests(controller);

        assertNotNull(Views.withText(page, "张三"));
        assertNotNull(Views.withText(page, "李四"));
        assertNotNull(Views.withText(page, "待审核"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefreshThatFindsNoRequestsLeavesNoneOnScreen() {
        backend.ok("Leave.GetApplyList", "{\"apply_data\":[{\"id\":\"5\",\"add_user_name\":\"张三\",\"is_check\":\"0\"}]}");
        ActivityController<LeaveActivity> controller = Robolectric.buildActivity(LeaveActivity.class).setup();
        View page = myRequests(controller);
        assertNotNull(Views.withText(page, "张三"));

        backend.ok("Leave.GetApplyList", "{\"apply_data\":[]}");
        // Counted before the pull so the wait ends on the refresh's own request.
        int before = backend.calls("Leave.GetApplyList").size();
        View list = page.findViewById(R.id.xRecyclerView_approval);
        // pullDown drags 400 px down from near the top of the list to start its refresh.
        Views.pullDown(list);
        Backend.idleUntil(() -> backend.calls("Leave.GetApplyList").size() > before);
        Backend.settle();

        // The empty-state label shows and the old row is gone from the list.
        assertNotNull(Views.withText(page, "暂无数据"));
        assertNull(Views.withText(list, "张三"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anIncompleteFormIsNotSent() {
        View root = activity.getWindow().getDecorView();
        // Each field label is on screen before anything is filled.
        for (String label : new String[]{"请假类型", "开始时间", "结束时间", "请假事由", "审批人", "抄送人"}) {
            assertNotNull(label, Views.withText(root, label));
        }
        assertEquals("请选择请假类型", ((TextView) activity.findViewById(R.id.tv_leave_initiate_leave_type)).getHint().toString());
        submit();
        // With nothing picked, the toast repeats the type field's hint.
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());

        pickType();
        pickTimes();
        ((EditText) activity.findViewById(R.id.et_leave_initiate_leave_reason)).setText("发烧去医院");
        submit();
        Backend.settle();
        // With all but the approver filled, the toast asks for an approver and no add request is
        // sent.
        assertEquals("请添加审批人", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("Leave.AddApplyData").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        activity.findViewById(R.id.tv_leave_initiate_start_time).performClick();
        // The start year is turned one later and the end year one earlier, so the end falls before
        // the start.
        turnWheel(R.id.main_wheel_year, true);
        popupView(R.id.tv_main_wheel_complete).performClick();
        activity.findViewById(R.id.tv_leave_initiate_end_time).performClick();
        turnWheel(R.id.main_wheel_year, false);
        popupView(R.id.tv_main_wheel_complete).performClick();

        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused end time and the day count stay empty.
        assertEquals("", text(R.id.tv_leave_initiate_end_time));
        assertEquals("", text(R.id.tv_leave_initiate_leave_days));
    }

    @Test
    public void aRefusedRequestShowsTheMessageAndStays() {
        pickType();
        pickTimes();
        ((EditText) activity.findViewById(R.id.et_leave_initiate_leave_reason)).setText("发烧去医院");
        addApprover("[{\"id\":\"31\",\"name\":\"李老师\"}]");
        // A reply with ret 400 and a msg; the screen shows the msg and stays open.
        backend.reply("Leave.AddApplyData", "{\"ret\":\"400\",\"msg\":\"请假时间重叠\",\"data\":null}");
        submit();
        backend.await("Leave.AddApplyData");

        assertEquals("请假时间重叠", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The icon on the check box of a row of one of the picker's lists. */
    private static int checkIcon(HierarchyCheckActivity picker, int list, int position) {
        RecyclerView rows = Views.laidOut((RecyclerView) picker.findViewById(list));
        ImageView check = rows.getChildAt(position).findViewById(R.id.iv_hierarchy_item_check);
        // The resource id the drawable was created from tells which check icon the row shows.
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCollegeCheckedOnTheFirstLevelShowsCheckedOneLevelDown() {
        // Set to false for this test only; tearDown sets it back.
        Constants.THE_FIRST_GUID = false;
        RecyclerView approvers = activity.findViewById(R.id.rv_leave_initiate_approver_recyclerView);
        backend.ok("SelLevel.GetInitData", "{\"location\":\"计算机学院\"}");
        approvers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_people).performClick();
        backend.await("SelLevel.GetInitData");
        String maths = "{\"id\":\"4\",\"name\":\"数学学院\",\"sel_level\":\"2\"}";
        // The first level lists the user's own college in selfSameLevel and another college in
        // sameLevel.
        backend.ok("SelLevel.getLevelData", "{\"selfSameLevel\":[{\"id\":\"3\",\"name\":\"计算机学院\",\"sel_level\":\"2\"}],\"sameLevel\":[" + maths + "]}");
        HierarchyCheckActivity top = Robolectric.buildActivity(HierarchyCheckActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.await("SelLevel.getLevelData");
        // Checks the other college in the first level's sameLevel list.
        Views.laidOut((RecyclerView) top.findViewById(R.id.recyclerView_hierarchy_sameLevel)).getChildAt(0).findViewById(R.id.iv_hierarchy_item_check).performClick();

        // The next level's reply repeats that checked college in sameLevel.
        backend.ok("SelLevel.getLevelData", "{\"lowerLevel\":[{\"id\":\"31\",\"name\":\"软件1班\",\"sel_level\":\"3\"}],\"sameLevel\":[" + maths + "]}");
        // Tapping the own college by its name opens the picker one level down.
        Views.tap(Views.withText(Views.laidOut(top.findViewById(R.id.recyclerView_hierarchy_selfSameLevel)), "计算机学院"));
        HierarchyCheckActivity college = Robolectric.buildActivity(HierarchyCheckActivity.class, shadowOf(top).getNextStartedActivity()).setup().get();
        // The second level-data request is the lower level's.
        Backend.idleUntil(() -> backend.calls("SelLevel.getLevelData").size() == 2);
        Backend.settle();

        // The lower level is requested for id 3, the tapped college.
        assertEquals("3", backend.param("SelLevel.getLevelData", "id"));
        // The college checked on the first level shows icon_choose in the lower level's sameLevel
        // list.
        assertEquals(R.mipmap.icon_choose, checkIcon(college, R.id.recyclerView_hierarchy_sameLevel, 0));
    }
}
