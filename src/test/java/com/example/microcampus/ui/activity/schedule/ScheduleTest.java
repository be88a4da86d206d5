/*
 * Tests the timetable screen, which setUp opens on a stubbed week 3 holding two courses. The tests
 * check the title and the per-day layout, and that a tapped course opens its details, requested by
 * course id. They also pick another week from the popup list, where the request carries an offset
 * from the current week, and check that a refusal leaves the shown week as it was. Further tests
 * cover a screen without schedule info, whose week button opens nothing, the keyboard search for
 * lessons to audit, and the label route to the timetable.
 */
package com.example.microcampus.ui.activity.schedule;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.utils.FromLabelToActivity;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The week's timetable: courses from the backend laid out per day, other weeks, a course's details. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Week 3 of 18 with 10 sections a day. The first day has 高等数学 in sections 1 and 2 in A101, and
     * the second day has 大学英语 in sections 3 and 4 in B203.
     */
    private static final String WEEK_3 = "{\"uinfo\":{\"grade\":\"2023级\",\"semester\":1,\"school_week\":18,\"current_week\":3,\"section_num\":10},"
            + "\"cinfo\":[{\"course_date\":\"2024-03-11\",\"info\":[{\"course_id\":\"501\",\"course_name\":\"高等数学\",\"section_ids\":\"1,2\",\"classroom_name\":\"A101\"}]},"
            + "{\"course_date\":\"2024-03-12\",\"info\":[{\"course_id\":\"502\",\"course_name\":\"大学英语\",\"section_ids\":\"3,4\",\"classroom_name\":\"B203\"}]}]}";
    private Backend backend;
    /**
     * Built in setUp only after the week-3 stub, so every test starts on the loaded week 3.
     */
    private ScheduleActivity activity;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
        Constants.IS_LOGIN = true;
        backend.ok("Course.GetIndex", WEEK_3);
        activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        backend.await("Course.GetIndex");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; it returns the first match or
     * null, which lets tests assert both presence and absence.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads a TextView's text by id on the activity built in setUp.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeekShowsItsCoursesAndACourseOpensItsDetails() {
        // The title shows current_week 3 as 第3周; the subtitle joins grade and semester.
        assertEquals("第3周", text(R.id.title_select_week));
        assertEquals("2023级 第1学期", text(R.id.tv_schedule_title));
        View courses = activity.findViewById(R.id.add_course_ll);
        // A course cell's text is course_name@classroom_name, so the exact match includes the
        // room.
        TextView maths = findText(courses, "高等数学@A101");
        TextView english = findText(courses, "大学英语@B203");
        // Monday's first two sections, then Tuesday's third and fourth: a column per day, a row per section.
        assertTrue(((View) english.getParent()).getLeft() > ((View) maths.getParent()).getLeft());
        // Section 1 is the first row, so the maths cell sits at the top of its column.
        assertEquals(0, maths.getTop());
        assertTrue(english.getTop() >= maths.getBottom());

        maths.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Stubbed after the click but before the details screen is built, because that screen
        // requests its course on setup.
        backend.ok("Course.GetInfo", "{\"course_id\":\"501\",\"course_name\":\"高等数学\",\"teacher_name\":\"王老师\",\"classroom_name\":\"A101\"}");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, next).setup().get();
        backend.await("Course.GetInfo");
        // The tapped course's course_id 501 is sent as cid.
        assertEquals("501", backend.param("Course.GetInfo", "cid"));
        assertEquals("高等数学", ((TextView) details.findViewById(R.id.tv_course_details_name)).getText().toString());
        assertEquals("王老师", ((TextView) details.findViewById(R.id.tv_course_details_teacher)).getText().toString());
    }

    @Test
    public void choosingAnotherWeekAsksForItsOffsetAndShowsItsCourses() {
        activity.findViewById(R.id.ll_select_week).performClick();
        // Settle lets the popup window appear before it is looked up.
        Backend.settle();
        ListView weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weeks_list);
        // One entry per school week, 18 in all.
        assertEquals(18, weeks.getAdapter().getCount());
        backend.ok("Course.GetListWithWeek", "[{\"course_date\":\"2024-03-25\",\"info\":[{\"course_id\":\"503\",\"course_name\":\"线性代数\",\"section_ids\":\"5\"}]}]");
        // Position 4 is week 5, and the request carries its offset from the current week: 5 − 3 =
        // 2.
        weeks.performItemClick(weeks.getChildAt(4), 4, 4);
        backend.await("Course.GetListWithWeek");

        assertEquals("2", backend.param("Course.GetListWithWeek", "week"));
        assertEquals("第5周", text(R.id.title_select_week));
        View courses = activity.findViewById(R.id.add_course_ll);
        assertNotNull(findText(courses, "线性代数"));
        // The new week's courses replace the old ones rather than being added to them.
        assertNull(findText(courses, "高等数学@A101"));
    }

    @Test
    public void aRefusedWeekKeepsTheShownWeek() {
        activity.findViewById(R.id.ll_select_week).performClick();
        Backend.settle();
        ListView weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weeks_list);
        // A ret 400 envelope: the message is toasted, and the week title and grid keep week 3.
        backend.reply("Course.GetListWithWeek", "{\"ret\":\"400\",\"msg\":\"该周未排课\",\"data\":null}");
        weeks.performItemClick(weeks.getChildAt(6), 6, 6);
        backend.await("Course.GetListWithWeek");

        assertEquals("该周未排课", ShadowToast.getTextOfLatestToast());
        assertEquals("第3周", text(R.id.title_select_week));
        assertNotNull(findText(activity.findViewById(R.id.add_course_ll), "高等数学@A101"));
    }

    @Test
    public void withoutScheduleInfoTheWeekButtonOpensNothing() {
        // Schedule info without uinfo; the second ScheduleActivity makes the second GetIndex call,
        // since setUp's activity made the first.
        backend.ok("Course.GetIndex", "{\"cinfo\":[]}");
        ScheduleActivity bare = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        Backend.idleUntil(() -> backend.calls("Course.GetIndex").size() == 2);
        Backend.settle();

        bare.findViewById(R.id.ll_select_week).performClick();
        Backend.settle();
        // Without week info the button shows no popup at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theKeyboardsSearchKeyFindsLessonsToAudit() {
        // The toolbar's add button opens the screen for lessons to audit.
        activity.findViewById(R.id.tv_toolbar_add).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RubLessonActivity.class.getName(), next.getComponent().getClassName());
        // The audit screen searches once on opening, which is the first recorded call.
        backend.ok("Course.SearchAuditing", "[{\"course_id\":\"600\",\"course_name\":\"大学物理\"}]");
        RubLessonActivity rub = Robolectric.buildActivity(RubLessonActivity.class, next).setup().get();
        backend.await("Course.SearchAuditing");

        // Re-stubbed so the keyboard search gets a different answer from the opening load.
        backend.ok("Course.SearchAuditing", "[{\"course_id\":\"601\",\"course_name\":\"线性代数\"}]");
        EditText search = rub.findViewById(R.id.edt_search_rub_lesson);
        search.setText("线性");
        // The search key sends the box's text as content, which makes the second call.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();

        assertEquals(2, backend.calls("Course.SearchAuditing").size());
        assertEquals("线性", backend.param("Course.SearchAuditing", "content"));
        // The result list is laid out first so that its rows exist to be searched.
        assertNotNull(Views.withText(Views.laidOut(rub.findViewById(R.id.recyclerView_rub_lesson_search)), "线性代数"));
    }

    @Test
    public void theTimetableLabelOpensTheTimetable() {
        // A label with id 14 and use_type 2 is routed by FromLabelToActivity to the timetable.
        StyleLabelEntity label = new StyleLabelEntity();
        label.setId("14");
        label.setUse_type(2);
        FromLabelToActivity.goToActivity(label, activity, "");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), next.getComponent().getClassName());
    }
}
