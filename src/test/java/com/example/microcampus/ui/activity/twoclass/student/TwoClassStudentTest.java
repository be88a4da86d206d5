/*
 * Runs the student side of the second classroom on Robolectric screens against a local Backend,
 * which answers named services with queued bodies and records the parameters of each call. Each
 * test queues replies with ok or reply and opens screens through open, so tearDown can close them.
 * It then waits with await or idleUntil for the calls it expects and checks both what the screen
 * sent and what it shows. setUp points Constants at the backend and fills in a logged-in student
 * before every test, so a test that changes SCHOOL_ID or clears the login affects only itself.
 * Location and the geocoder are static fakes; some tests reset them in finally blocks.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyReportActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the Android framework and the shadows used here to read toasts, dialogs,
 * popup windows, started intents and activity results.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoClassStudentTest {
    /**
     * A fresh backend comes from setUp for each test and is stopped in tearDown. A reply must be
     * queued before the call it answers is made.
     */
    private Backend backend;
    /**
     * Holds every controller built by open, plus the one the permission test builds by hand, so
     * tearDown can take each through pause, stop and destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every test gets these two permissions. Location and camera are granted only by the tests
        // that use them, and the one test that withholds location sees HelpActivity started for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // As HomeFragment does with the api_url of the home label "22".
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "7";
        // IDENTITY is 0 for these student tests, while the teacher tests set 1.
        Constants.IDENTITY = 0;
        Constants.SCHOOL_ID = "43000";
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        // Closed so that their lists leave EventBus and take no part in the next test.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The backend stops after all screens have been closed.
        backend.stop();
    }

    /** Starts a screen with its caller's intent (null for none). */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start, resume and visible, so its first requests
        // have already been made when this returns and callers only need to await them.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Opens the second classroom home with one label tab that lists one activity. */
    private TwoClassHomeActivity openHomeWithOneActivity() {
        // Three replies are queued for the home: slides, labels, then the list of the first top
        // label. The list call must carry that label's id 5, as the test below checks.
        backend.ok("Index.GetIndexSlide", "[]");
        backend.ok("Index.GetLabel", "{\"top\":[{\"id\":\"5\",\"name\":\"志愿服务\",\"show_type\":\"0\"}]}");
        backend.ok("Index.Index", "{\"list\":[{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"point\":\"2\"}]}");
        TwoClassHomeActivity home = open(TwoClassHomeActivity.class, null);
        // Index.Index is the last of the three calls, so waiting on it means the list has been
        // requested.
        backend.await("Index.Index");
        return home;
    }

    /** Opens the time filter and takes the wheel's date for its start and end. */
    private MyPartakeFilterActivity pickStartAndEndTime(Intent next) {
        MyPartakeFilterActivity filter = open(MyPartakeFilterActivity.class, next);
        // Each field is tapped and its wheel completed before the next one is tapped, because
        // getLatestPopupWindow only returns the most recent popup. Both fields end up holding the
        // same wheel value.
        for (int field : new int[]{R.id.tv_my_partake_filter_start_time, R.id.tv_my_partake_filter_end_time}) {
            filter.findViewById(field).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_main_wheel_complete).performClick();
        }
        return filter;
    }

    @Test
    public void theListLoadsAndSigningUpShowsTheNewState() {
        TwoClassHomeActivity home = openHomeWithOneActivity();
        // The home names its entries and the label's tab in words.
        for (String entry : new String[]{"第二课堂", "用户管理", "二课申报", "使用帮助", "志愿服务"}) {
            // The entry word is the assertion message, so a failure names the missing text.
            assertNotNull(entry, Views.withText(home.getWindow().getDecorView(), entry));
        }

        assertEquals("5", backend.param("Index.Index", "labelId"));
        assertEquals("tk", backend.param("Index.Index", "token"));
        // laidOut runs first so that view holders exist. The single activity is found at adapter
        // position 1, not 0.
        View item = laidOut(home.findViewById(R.id.xRecyclerView_two_class_label)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("图书馆志愿者", ((TextView) item.findViewById(R.id.tv_two_class_home_item_title)).getText().toString());
        item.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());

        backend.ok("Index.GetInfo", "{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"status\":1,\"enable_enroll\":1}");
        // The intent the home started is replayed into the details screen, so the cid 31 checked
        // below proves the id passed through the click.
        ClassDetailsActivity details = open(ClassDetailsActivity.class, next);
        backend.await("Index.GetInfo");
        assertEquals("31", backend.param("Index.GetInfo", "cid"));
        // Signed as TwoClassOkGoHttp does: MD5 of "SC" and the values in key order, service included.
        assertEquals(MD5Utils.encode("SC" + "31" + "0" + "Index.GetInfo" + "tk"), backend.param("Index.GetInfo", "sign"));
        assertEquals("图书馆志愿者", ((TextView) details.findViewById(R.id.tv_class_details_title)).getText().toString());
        // Signing up is the button that reads 报名, confirmed with 确定.
        TextView enroll = Views.withText(details.getWindow().getDecorView(), "报名");
        // Finding the button by its word and then checking its id ties the visible text to the
        // view whose visibility is checked at the end.
        assertEquals(R.id.tv_class_details_enroll, enroll.getId());

        // The second GetInfo body, with status 3, answers the reload that follows a successful
        // sign-up. It is queued before the tap so the reload finds it.
        backend.ok("Enroll.Submit", "{\"ret\":\"1\"}");
        backend.ok("Index.GetInfo", "{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"status\":3}");
        Views.tap(enroll);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Views.tap(Views.withText(confirm.getWindow().getDecorView(), "确定"));
        backend.await("Enroll.Submit");
        // A successful sign-up produces a second GetInfo call. The test idles until two are
        // recorded, then settles so the reloaded state is drawn before the checks.
        Backend.idleUntil(() -> backend.calls("Index.GetInfo").size() == 2);
        Backend.settle();

        assertEquals("31", backend.param("Enroll.Submit", "cid"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        TextView state = details.findViewById(R.id.tv_class_details_enroll_success);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("已报名,等待审核", state.getText().toString());
        assertEquals(View.GONE, enroll.getVisibility());
        // After the reload, no view in the window reads 报名, not just the enroll button.
        assertNull(Views.withText(details.getWindow().getDecorView(), "报名"));
    }

    @Test
    public void aHomeWithoutLabelTabsStillShowsItsButton() {
        backend.ok("Index.GetIndexSlide", "[]");
        // The label reply has only a bottom entry and no top list, so no tabs exist. bottom_show 1
        // and the name decide the button's visibility and text.
        backend.ok("Index.GetLabel", "{\"bottom\":{\"bottom_show\":\"1\",\"name\":\"申报\"}}");
        TwoClassHomeActivity home = open(TwoClassHomeActivity.class, null);
        // No Index.Index reply is queued; the test only waits for the label call.
        backend.await("Index.GetLabel");
        TextView button = home.findViewById(R.id.tv_two_class_home_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("申报", button.getText().toString());
    }

    @Test
    public void pullingTheListWhenNothingIsLeftEmptiesIt() {
        TwoClassHomeActivity home = openHomeWithOneActivity();
        View list = laidOut(home.findViewById(R.id.xRecyclerView_two_class_label));
        assertTrue(Views.texts(list).contains("图书馆志愿者"));

        // The refresh reply is an empty list. The earlier row must be replaced by the empty view,
        // not kept.
        backend.ok("Index.Index", "{\"list\":[]}");
        Views.pullDown(list);
        // The pull starts a second Index.Index call. Settling afterwards lets the empty result
        // reach the adapter before the list is laid out again.
        Backend.idleUntil(() -> backend.calls("Index.Index").size() == 2);
        Backend.settle();

        String texts = Views.texts(laidOut(list));
        assertFalse(texts, texts.contains("图书馆志愿者"));
        assertNotNull(Views.withText(home.getWindow().getDecorView(), "暂无数据"));
    }

    /**
     * Opens the details screen straight from an intent with id 31, skipping the home. The GetInfo
     * body passed in decides which buttons and states the screen shows.
     */
    private ClassDetailsActivity details(String info) {
        backend.ok("Index.GetInfo", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("id", "31");
        ClassDetailsActivity details = open(ClassDetailsActivity.class, intent);
        backend.await("Index.GetInfo");
        return details;
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec for both sides. The fixed 1080 by 1920 layout then
     * makes the list bind and attach rows, so child and view-holder lookups find them. The cast
     * assumes the view is a RecyclerView.
     */
    private static RecyclerView laidOut(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (RecyclerView) list;
    }

    @Test
    public void answersAreSubmittedWithTheTimeSpent() {
        ClassDetailsActivity details = details("{\"id\":\"31\",\"title\":\"安全知识\",\"status\":8,\"is_exam\":\"1\"}");
        details.findViewById(R.id.tv_class_details_answer).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(TwoClassAnswerActivity.class.getName(), next.getComponent().getClassName());

        // The exam has rid 5, a 600 second limit and two questions. The first has options A and B,
        // the second A, B and C.
        backend.ok("Exam.Index", "{\"rid\":5,\"limit_time\":600,\"qs\":["
                + "{\"id\":\"1\",\"q\":\"火警电话\",\"m\":\"0\",\"o\":[{\"s\":\"A\",\"t\":\"110\"},{\"s\":\"B\",\"t\":\"119\"}]},"
                + "{\"id\":\"2\",\"q\":\"灭火器\",\"m\":\"1\",\"o\":[{\"s\":\"A\",\"t\":\"干粉\"},{\"s\":\"B\",\"t\":\"水\"},{\"s\":\"C\",\"t\":\"泡沫\"}]}]}");
        TwoClassAnswerActivity answer = open(TwoClassAnswerActivity.class, next);
        backend.await("Exam.Index");
        assertEquals("31", backend.param("Exam.Index", "cid"));
        // Page 0 is the first question, and its subject is shown with its number in front, as
        // 1.火警电话.
        List<Fragment> pages = answer.getSupportFragmentManager().getFragments();
        assertEquals("1.火警电话", ((TextView) pages.get(0).getView().findViewById(R.id.tv_two_class_answer_subject)).getText().toString());
        RecyclerView first = laidOut(pages.get(0).getView().findViewById(R.id.recyclerView_two_class_answer));
        RecyclerView second = laidOut(pages.get(1).getView().findViewById(R.id.recyclerView_two_class_answer));
        // On the first question, tapping A then B leaves only B. On the second, tapping A then C
        // keeps both. That is how info ends as 1_B and 2_A,C.
        first.getChildAt(0).performClick();
        first.getChildAt(1).performClick();
        second.getChildAt(0).performClick();
        second.getChildAt(2).performClick();
        // Advancing the main looper by 30 seconds runs the exam countdown, so the time sent at
        // submit reflects that much answering.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        backend.ok("Exam.Submit", "\"1\"");
        Views.tap(Views.withText(answer.getWindow().getDecorView(), "提交"));
        // Submitting asks for confirmation, and only the dialog's ensure view sends Exam.Submit.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_dialog_class_ensure).performClick();
        backend.await("Exam.Submit");

        // rid is taken from the Exam.Index reply, not from the activity id.
        assertEquals("5", backend.param("Exam.Submit", "rid"));
        assertEquals("[\"1_B\",\"2_A,C\"]", backend.param("Exam.Submit", "info"));
        // Whole seconds left are taken from the limit, so 30 s of answering gives 30 or 31.
        assertEquals(30, Integer.parseInt(backend.param("Exam.Submit", "time")), 1.0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The answer screen closes itself with RESULT_OK for the screen that started it.
        assertTrue(answer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
    }

    @Test
    public void signingInAtTheFixedPoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The device sits 0.0001 degrees north and east of the point 39.9, 116.4: about 11 m by
        // 8.5 m, so roughly 14 m away, well inside the 200 m radius.
        LocationClient.setDeviceLocation(place(39.9001, 116.4001));
        // Status 6 with both sign-in flags set is the state under which the sign button must be
        // visible.
        ClassDetailsActivity details = details("{\"id\":\"31\",\"title\":\"升旗仪式\",\"status\":6,\"is_sign_in\":1,\"designed_sign_in\":1}");
        TextView sign = details.findViewById(R.id.tv_class_details_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ClassSignActivity.class.getName(), next.getComponent().getClassName());

        backend.ok("SignIn.GetInfo", "{\"lat\":39.9,\"lng\":116.4,\"radius\":200,\"address\":\"操场\"}");
        backend.ok("SignIn.Submit", "{\"ret\":\"1\"}");
        ClassSignActivity signIn = open(ClassSignActivity.class, next);
        signIn.findViewById(R.id.ll_class_sign_fixed_point).performClick();
        // Waiting here ensures the point info has arrived before its address is read from the
        // page.
        backend.await("SignIn.GetInfo");
        assertEquals("操场", ((TextView) signIn.findViewById(R.id.tv_sign_fixed_point_sign_address)).getText().toString());
        signIn.findViewById(R.id.rsv_sign_fixed_point_sign).performClick();
        backend.await("SignIn.Submit");

        assertEquals("31", backend.param("SignIn.Submit", "cid"));
        // The submitted position is the device's own fix, not the point from SignIn.GetInfo.
        assertEquals(39.9001, Double.parseDouble(backend.param("SignIn.Submit", "lat")), 1e-9);
        assertEquals(116.4001, Double.parseDouble(backend.param("SignIn.Submit", "lng")), 1e-9);
        assertEquals("签到成功", ((TextView) signIn.findViewById(R.id.tv_sign_fixed_point_hint)).getText().toString());
        // A successful sign-in sets RESULT_OK on the sign screen for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
    }

    @Test
    public void myPartakingListsWhatIJoinedAndFiltersItByTime() {
        // The first top label, id 5, becomes the lid of the partake request.
        backend.ok("Index.GetLabel", "{\"top\":[{\"id\":\"5\",\"name\":\"志愿服务\",\"show_type\":\"0\"}]}");
        backend.ok("SelfManager.GetPartake", "{\"list\":[{\"id\":\"31\",\"title\":\"图书馆志愿者\"}]}");
        MyPartakeActivity partake = open(MyPartakeActivity.class, null);
        backend.await("SelfManager.GetPartake");
        assertEquals("5", backend.param("SelfManager.GetPartake", "lid"));
        // Before any filter is chosen, timeSpan is sent empty.
        assertEquals("", backend.param("SelfManager.GetPartake", "timeSpan"));
        View row = laidOut(partake.findViewById(R.id.xRecyclerView_two_class_label)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("图书馆志愿者", ((TextView) row.findViewById(R.id.tv_two_class_home_item_title)).getText().toString());

        partake.findViewById(R.id.iv_my_partake_filter).performClick();
        Intent next = shadowOf(partake).getNextStartedActivity();
        MyPartakeFilterActivity filter = pickStartAndEndTime(next);
        // The start field's text is read before confirming, because the expected timeSpan is
        // derived from whatever day the wheel showed.
        String day = ((TextView) filter.findViewById(R.id.tv_my_partake_filter_start_time)).getText().toString();
        filter.findViewById(R.id.tv_two_class_right).performClick();
        assertTrue(filter.isFinishing());
        // The filter's result is handed back by hand, since the two screens were built separately.
        shadowOf(partake).receiveResult(next, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Backend.idleUntil(() -> backend.calls("SelfManager.GetPartake").size() == 2);

        // Both fields got the same day, so the span is that day's converted value twice, joined by
        // a comma.
        String seconds = BaseTools.dataToString(day);
        assertEquals(seconds + "," + seconds, backend.param("SelfManager.GetPartake", "timeSpan"));
    }

    @Test
    public void signingInOutsideTheRangeFailsWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // About 1.1 km north of the point, with 200 m allowed.
        LocationClient.setDeviceLocation(place(39.91, 116.4));
        // The fixed point is 39.9, 116.4 with a 200 m radius, and the device is 0.01 degrees north
        // of it.
        backend.ok("SignIn.GetInfo", "{\"lat\":39.9,\"lng\":116.4,\"radius\":200,\"address\":\"操场\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassSignActivity.class).putExtra("id", "31").putExtra("info", 1);
        ClassSignActivity signIn = open(ClassSignActivity.class, intent);
        signIn.findViewById(R.id.ll_class_sign_fixed_point).performClick();
        backend.await("SignIn.GetInfo");
        View button = signIn.findViewById(R.id.rsv_sign_fixed_point_sign);
        button.performClick();
        // Settling lets the range check finish. The assertions then show it ends without any
        // SignIn.Submit call.
        Backend.settle();

        assertEquals("签到失败", ((TextView) signIn.findViewById(R.id.tv_sign_fixed_point_hint)).getText().toString());
        assertTrue(backend.calls("SignIn.Submit").isEmpty());
        // After the failure, the sign button no longer takes clicks.
        assertFalse(button.isClickable());
    }

    @Test
    public void aSignUpTheServerRefusesIsNotShownAsDone() {
        ClassDetailsActivity details = details("{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"status\":1,\"enable_enroll\":1}");
        // ret 0 is the refusal, as against ret 1 in the successful sign-up test.
        backend.ok("Enroll.Submit", "{\"ret\":\"0\"}");
        TextView enroll = details.findViewById(R.id.tv_class_details_enroll);
        enroll.performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_dialog_class_ensure).performClick();
        backend.await("Enroll.Submit");

        assertEquals("报名失败", ShadowToast.getTextOfLatestToast());
        // Only the opening GetInfo was made: a refused sign-up does not reload the details.
        assertEquals(1, backend.calls("Index.GetInfo").size());
        assertEquals(View.VISIBLE, enroll.getVisibility());
    }

    @Test
    public void anExpiredLoginOnTheSecondClassroomHostLogsOut() {
        // The response carries ret 501, a message and null data. The screen shows the message,
        // clears TOKEN and IS_LOGIN, starts LoginActivity and finishes.
        backend.reply("Index.GetInfo", "{\"ret\":\"501\",\"msg\":\"登录已过期\",\"data\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("id", "31");
        ClassDetailsActivity details = open(ClassDetailsActivity.class, intent);
        backend.await("Index.GetInfo");

        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // setUp restores TOKEN and IS_LOGIN before the next test.
        assertEquals("", Constants.TOKEN);
        assertFalse(Constants.IS_LOGIN);
        assertTrue(details.isFinishing());
    }

    /**
     * Builds a BDLocation with only latitude and longitude set, which the tests pass to
     * LocationClient.setDeviceLocation.
     */
    private static BDLocation place(double lat, double lng) {
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    @Test
    public void theMuseumShowsItsTabs() {
        // The bottom reply gives show_type 2 and two labels, which become the pager's two pages
        // and titles.
        backend.ok("Index.Bottom", "{\"info\":{\"id\":\"1\",\"show_type\":\"2\"},\"label\":[{\"id\":\"3\",\"name\":\"校史沿革\"},{\"id\":\"4\",\"name\":\"杰出校友\"}]}");
        HistoryMuseumActivity museum = open(HistoryMuseumActivity.class, null);
        backend.await("Index.Bottom");
        ViewPager pages = museum.findViewById(R.id.vp_history_museum_viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("杰出校友", pages.getAdapter().getPageTitle(1).toString());
        // Instantiating page 0 shows that the fragment receives the bottom entry's show_type 2 as
        // its type argument.
        assertEquals("2", ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getArguments().getString("type"));
    }

    @Test
    public void theMuseumListLaysOutItsGridCells() {
        // A plain Activity hosts the adapter, so no screen logic or backend call is involved.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryMuseumAdapter adapter = new HistoryMuseumAdapter(screen);
        // With type 1 the row binds the grid title view, which is the view looked up below.
        adapter.setType(1);
        adapter.setList(JSON.parseArray("[{\"id\":\"31\",\"title\":\"校史沿革\",\"point\":\"2\"}]", TwoClassHomeEntity.class));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);

        // Unlike laidOut, these EXACTLY specs give the list its full 1080 by 1920 size before
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("校史沿革", ((TextView) list.findViewById(R.id.tv_two_class_home_item_title_grid)).getText().toString());
    }

    @Test
    public void theTranscriptShowsTheTotalAndTheScores() {
        // SCHOOL_ID is changed for this test only; setUp sets it back before the next one.
        Constants.SCHOOL_ID = "31000";
        backend.ok("TeaStatistics.GetSchoolYear", "[{\"term\":\"202401\",\"flg\":1}]");
        backend.ok("TeaStatistics.searchScore", "{\"total_score\":\"12\",\"score_info\":[{\"id\":\"2\",\"name\":\"志愿服务\",\"score\":\"6\"}]}");
        TjtdxyReportActivity report = open(TjtdxyReportActivity.class, null);
        backend.await("TeaStatistics.searchScore");
        // The term sent to searchScore is the one from the GetSchoolYear reply.
        assertEquals("202401", backend.param("TeaStatistics.searchScore", "term"));
        assertEquals("12", ((TextView) report.findViewById(R.id.tv_tjtdxy_report_house)).getText().toString());
        // Views.laidOut is the support helper, not this class's laidOut.
        assertTrue(Views.withText(Views.laidOut(report.findViewById(R.id.rv_tjtdxy_report_list)), "志愿服务") != null);
    }

    @Test
    public void theTappedSignInPlaceIsTheOneChosen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationClient.setDeviceLocation(place(39.9, 116.4));
        PoiInfo gym = new PoiInfo();
        gym.name = "体育馆";
        gym.address = "校园东路";
        gym.location = new LatLng(39.901, 116.401);
        // Registers what the geocoder returns for the device position, with the gym as the only
        // nearby place.
        GeoCoder.addAddress(new LatLng(39.9, 116.4), "校园东路", "操场", new ArrayList<>(Collections.singletonList(gym)));
        // The fake location and geocoder addresses are static, so finally clears them even when an
        // assertion fails.
        try {
            TrimMapActivity map = open(TrimMapActivity.class, null);
            // Idles until the gym row appears, since the nearby places arrive after the screen
            // opens.
            Backend.idleUntil(() -> Views.withText(map.findViewById(R.id.rv_trim_map_address), "体育馆") != null);
            Views.tap(Views.withText(map.findViewById(R.id.rv_trim_map_address), "体育馆"));
            map.findViewById(R.id.tv_trim_map_complete).performClick();

            // The returned address is the place's address followed by its name: 校园东路 plus 体育馆.
            assertEquals("校园东路体育馆", shadowOf(map).getResultIntent().getStringExtra("address"));
            // The latitude returned is the tapped place's 39.901, not the device's 39.9.
            assertEquals(39.901, shadowOf(map).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        } finally {
            LocationClient.setDeviceLocation(null);
            GeoCoder.clearAddresses();
        }
    }

    @Test
    public void aSignInPlaceTheGeocoderCannotDescribeIsNotReturned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // No geocoder address is added here, so the device position has no description.
        LocationClient.setDeviceLocation(place(39.9, 116.4));
        try {
            TrimMapActivity map = open(TrimMapActivity.class, null);
            Backend.settle();
            map.findViewById(R.id.tv_trim_map_complete).performClick();

            // Completing without a described place keeps the map open and shows the now_location
            // text instead.
            assertFalse(map.isFinishing());
            assertEquals(map.getString(R.string.now_location), ShadowToast.getTextOfLatestToast());
        } finally {
            LocationClient.setDeviceLocation(null);
        }
    }

    @Test
    public void theFixedPointButtonOpensTheFixedPointPageBesideTheStudentCode() {
        // This test uses SCHOOL_ID 6000 for the sign screen.
        Constants.SCHOOL_ID = "6000";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        backend.ok("SignIn.GetInfo", "{\"lat\":39.9,\"lng\":116.4,\"radius\":200,\"address\":\"操场\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassSignActivity.class).putExtra("id", "31").putExtra("info", 1);
        ClassSignActivity signIn = open(ClassSignActivity.class, intent);
        ViewPager pages = signIn.findViewById(R.id.vp_class_sign_viewPager);
        // The sign screen holds three pages, and the fixed-point tap selects the last one, index
        // 2.
        assertEquals(3, pages.getAdapter().getCount());
        signIn.findViewById(R.id.ll_class_sign_fixed_point).performClick();

        assertEquals(2, pages.getCurrentItem());
        assertTrue(pages.getAdapter().instantiateItem(pages, 2) instanceof SignFixedPointFragment);
    }

    @Test
    public void aFixedPointSignInAfterGrantingLocationSendsWhereTheStudentIs() {
        // Only setUp's two permissions are held, without location, so the sign screen starts
        // HelpActivity for a result.
        LocationClient.setDeviceLocation(place(39.9001, 116.4001));
        backend.ok("SignIn.GetInfo", "{\"lat\":39.9,\"lng\":116.4,\"radius\":200,\"address\":\"操场\"}");
        backend.ok("SignIn.Submit", "{\"ret\":\"1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassSignActivity.class).putExtra("id", "31").putExtra("info", 1);
        ActivityController<ClassSignActivity> controller = Robolectric.buildActivity(ClassSignActivity.class, intent).setup();
        screens.add(controller);
        ClassSignActivity signIn = controller.get();
        backend.await("SignIn.GetInfo");
        Intent ask = shadowOf(signIn).getNextStartedActivityForResult().intent;
        assertEquals(HelpActivity.class.getName(), ask.getComponent().getClassName());

        // The student grants location on the permission screen and comes back.
        controller.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // PERMISSIONS_GRANTED with no data is the result the permission screen returns after
        // granting.
        shadowOf(signIn).receiveResult(ask, HelpActivity.PERMISSIONS_GRANTED, null);
        // restart and resume bring the screen back as it would after the permission screen closes.
        // Settling lets it pick up the now-granted location.
        controller.restart().resume();
        Backend.settle();
        signIn.findViewById(R.id.ll_class_sign_fixed_point).performClick();
        signIn.findViewById(R.id.rsv_sign_fixed_point_sign).performClick();
        backend.await("SignIn.Submit");

        // The submitted position is the device fix set before the screen opened.
        assertEquals(39.9001, Double.parseDouble(backend.param("SignIn.Submit", "lat")), 1e-9);
        assertEquals(116.4001, Double.parseDouble(backend.param("SignIn.Submit", "lng")), 1e-9);
    }

    @Test
    public void searchingForAPlaceBeforeTheFirstFixAsksToWait() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A null location means no fix has arrived yet.
        LocationClient.setDeviceLocation(null);
        TrimMapActivity map = open(TrimMapActivity.class, null);
        map.findViewById(R.id.ll_trim_map_search).performClick();

        assertEquals(map.getString(R.string.now_location), ShadowToast.getTextOfLatestToast());
        // Searching before a fix starts no search screen and only shows the now_location text.
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void aTimeFilterChosenBeforeTheTabsLoadLeavesMyPartakingOpen() {
        // No labels come back, so there are no tabs.
        MyPartakeActivity partake = open(MyPartakeActivity.class, null);
        // No GetLabel reply was queued, so the screen builds no tabs.
        backend.await("Index.GetLabel");
        partake.findViewById(R.id.iv_my_partake_filter).performClick();
        Intent next = shadowOf(partake).getNextStartedActivity();
        MyPartakeFilterActivity filter = pickStartAndEndTime(next);
        filter.findViewById(R.id.tv_two_class_right).performClick();
        shadowOf(partake).receiveResult(next, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Backend.settle();

        assertFalse(partake.isFinishing());
        // No partake request was sent at all: neither on opening without tabs nor after the filter
        // returned.
        assertTrue(backend.calls("SelfManager.GetPartake").isEmpty());
    }

    @Test
    public void aLinkInAnActivitysContentOpensInTheBrowser() {
        // The content holds an anchor, whose link must open in the browser rather than in the
        // page.
        ClassDetailsActivity details = details("{\"id\":\"31\",\"title\":\"植树活动\",\"status\":1,\"content\":\"<a href=\\\"https://www.example.com/tree\\\">说明</a>\"}");
        WebView page = details.findViewById(R.id.wb_class_details_show_all);
        // The same helper serves the notice and teacher editor tests, each with its own link and
        // asset page.
        Views.followLinkToBrowser(details, page, "https://www.example.com/tree", "file:///android_asset/meditor/index.html");
    }

    @Test
    public void aLinkInANoticeOpensInTheBrowserAndThePageReadsNoOtherFiles() {
        backend.ok("Index.GetNotice", "{\"title\":\"志愿者招募\",\"content\":\"<a href=\\\"https://www.example.com/join\\\">报名</a>\"}");
        // The intent carries only id 8, which the screen sends to Index.GetNotice.
        TwoClassNoticeWBActivity notice = open(TwoClassNoticeWBActivity.class, new Intent().putExtra("id", "8"));
        backend.await("Index.GetNotice");
        WebView page = notice.findViewById(R.id.kyWebView);
        Views.followLinkToBrowser(notice, page, "https://www.example.com/join", "file:///android_asset/meditor/index.html");
        // The notice page also may not read other files from a file URL.
        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
    }
}
