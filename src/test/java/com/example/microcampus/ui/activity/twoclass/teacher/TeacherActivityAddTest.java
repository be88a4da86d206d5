/*
 * Walks a teacher through adding a second classroom activity on Robolectric screens against a
 * local Backend. The path runs through the first form, the people pickers, the editor's JavaScript
 * bridge, and the second form with its enrolment time screen. It ends in one TeaIndex.SubmitCourse
 * call whose courseInfo JSON is checked field by field. setUp logs in as a teacher with IDENTITY 1
 * on the backend's host. Helpers pick wheel dates, hand back the hierarchy screen's result, and
 * open and close the time screen, sharing its intent through enrollOpen. A second test checks the
 * editor WebView's link handling and file access settings.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TActivityAddTwoActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TEnrollTimeActivity;
import com.example.microcampus.utils.BaseTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherActivityAddTest {
    /**
     * A fresh backend is started in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "9";
        Constants.IDENTITY = 1;
        Constants.SCHOOL_ID = "31000";
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the add button of a people list and hands back what the hierarchy screen would. */
    private void pick(TeacherActivityAddActivity add, int listId, String people) {
        // Counting the calls first makes the wait below end on this tap's own GetInitData, not on
        // an earlier pick's.
        int before = backend.calls("SelLevel.GetInitData").size();
        RecyclerView list = add.findViewById(listId);
        // A 1080 by 400 layout attaches the list's rows. Its last child is the cell holding the
        // add button.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_add_people).performClick();
        Backend.idleUntil(() -> backend.calls("SelLevel.GetInitData").size() > before);
        Backend.settle();
        Intent check = shadowOf(add).getNextStartedActivity();
        // The result code must be HIERARCHY_RESULT_CODE, and the chosen people go as a JSON string
        // under json_string.
        shadowOf(add).receiveResult(check, TeacherActivityAddActivity.HIERARCHY_RESULT_CODE, new Intent().putExtra("json_string", people));
    }

    /**
     * Completing the wheel without turning it writes its current value into the field.
     */
    private void pickNow(TeacherActivityAddActivity add, int fieldId) {
        add.findViewById(fieldId).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.tv_main_wheel_complete).performClick();
    }

    /**
     * Set by openEnrollTime and read by finishEnrollTime, so every finish must follow its own
     * open.
     */
    private Intent enrollOpen;

    private TEnrollTimeActivity openEnrollTime(TActivityAddTwoActivity two) {
        two.findViewById(R.id.ll_t_activity_add_enrol).performClick();
        enrollOpen = shadowOf(two).getNextStartedActivity();
        return Robolectric.buildActivity(TEnrollTimeActivity.class, enrollOpen).setup().get();
    }

    private void finishEnrollTime(TActivityAddTwoActivity two, TEnrollTimeActivity time) {
        // The right title view confirms the time screen, and its result and data are then
        // delivered to the second form.
        time.findViewById(R.id.tv_two_class_right).performClick();
        shadowOf(two).receiveResult(enrollOpen, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
    }

    @Test
    public void addingAnActivitySubmitsTheFilledForm() {
        // One GetInitData reply serves both people pickers.
        backend.ok("SelLevel.GetInitData", "{\"isTopLevel\":false,\"location\":\"本校\"}");
        backend.ok("TeaIndex.SubmitCourse", "\"true\"");
        TeacherActivityAddActivity add = Robolectric.buildActivity(TeacherActivityAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_teacher_activity_add_name)).setText("植树活动");
        ((EditText) add.findViewById(R.id.et_teacher_activity_add_point)).setText("2");
        pickNow(add, R.id.tv_teacher_activity_add_star);
        pickNow(add, R.id.tv_teacher_activity_add_end);
        pick(add, R.id.rv_teacher_activity_add_personnel, "[{\"id\":\"12\",\"name\":\"计算机学院\",\"sel_level\":\"2\"}]");
        pick(add, R.id.rv_teacher_activity_add_auditor_scale, "[{\"id\":\"8\",\"name\":\"李老师\",\"sel_level\":\"6\"}]");
        // The started intent is read only after the bridge call below has handed over the editor
        // text.
        add.findViewById(R.id.tv_teacher_activity_add_next_step).performClick();
        // The editor page answers showInfoFromJava() with its text through the "android" bridge.
        WebView editor = add.findViewById(R.id.wb_teacher_activity_add_content);
        ((TeacherActivityAddActivity.JsInteration) shadowOf(editor).getJavascriptInterface("android")).showInfoFromJs("<p>校园植树</p>");

        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(TActivityAddTwoActivity.class.getName(), next.getComponent().getClassName());
        TActivityAddTwoActivity two = Robolectric.buildActivity(TActivityAddTwoActivity.class, next).setup().get();
        // Enrolment with audit, then turned off and on: the time screen opens again with the audit kept.
        TEnrollTimeActivity time = openEnrollTime(two);
        ((TextView) time.findViewById(R.id.tv_t_enroll_time_enroll_star)).setText("2026-12-20 08:00");
        ((TextView) time.findViewById(R.id.tv_t_enroll_time_enroll_end)).setText("2026-12-21 08:00");
        time.findViewById(R.id.tv_t_enroll_time_title).performClick();
        finishEnrollTime(two, time);
        // This tap turns enrolment off, and opening the time screen again turns it back on.
        two.findViewById(R.id.ll_t_activity_add_enrol).performClick();
        finishEnrollTime(two, openEnrollTime(two));
        two.findViewById(R.id.tv_teacher_course_add_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.getWindow().findViewById(R.id.tv_dialog_class_ensure).performClick();
        backend.await("TeaIndex.SubmitCourse");

        // is_edit 0 marks a new course rather than an edit.
        assertEquals("0", backend.param("TeaIndex.SubmitCourse", "is_edit"));
        JSONObject course = JSON.parseObject(backend.param("TeaIndex.SubmitCourse", "courseInfo"));
        assertEquals("植树活动", course.getString("title"));
        assertEquals("<p>校园植树</p>", course.getString("content"));
        assertEquals("1", course.getString("lid"));
        assertEquals("2", course.getString("point"));
        assertEquals("1", course.getString("is_enroll"));
        assertEquals("1", course.getString("is_audit"));
        String start = ((android.widget.TextView) add.findViewById(R.id.tv_teacher_activity_add_star)).getText().toString();
        // start_date is the start field's text converted by BaseTools.dataToString.
        assertEquals(BaseTools.dataToString(start), course.getString("start_date"));
        // scale and auditorScale hold the picked people as JSON strings, so only the ids are
        // checked inside them.
        assertTrue(course.getString("scale").contains("\"id\":\"12\""));
        assertTrue(course.getString("auditorScale").contains("\"id\":\"8\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(two.isFinishing());
        // A successful submit finishes both the second form and the first.
        assertTrue(add.isFinishing());
    }

    @Test
    public void aLinkInTheEditorOpensInTheBrowserAndThePageReadsNoOtherFiles() {
        TeacherActivityAddActivity add = Robolectric.buildActivity(TeacherActivityAddActivity.class).setup().get();
        WebView editor = add.findViewById(R.id.wb_teacher_activity_add_content);
        Views.followLinkToBrowser(add, editor, "https://www.example.com/tree", "file:///android_asset/editormd/index.html");
        // The editor page may not read other files or other origins from a file URL.
        assertFalse(editor.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(editor.getSettings().getAllowFileAccessFromFileURLs());
    }
}
