/*
 * Runs the online course screens against the stub backend, with the education host pointed at it.
 * The first test loads the course list, then opens a course's catalogue from its card and a
 * lecture from the catalogue. The second opens a course not yet joined: its lectures stay shut
 * until the add button joins it and the catalogue reloads. The third checks that a link in a
 * lecture's text goes to the browser and not the local page. Each activity opened goes into
 * started, and tearDown pauses, stops and destroys them all before the backend stops.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The online courses: the course lists from the education host and a course's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseTest {
    private Backend backend;
    /**
     * Controllers of every activity opened through open, in opening order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.USER_ID = "7";
        Constants.IS_LOGIN = true;
        // Education requests go to EDUCATION_HOST, so pointing it at the stub lets the stub answer
        // them.
        Constants.EDUCATION_HOST = backend.host();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create through resume, which sends the screen's first request, so its reply
        // must be queued before this call.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCourseListLoadsAndACourseOpensOnItsCatalogue() {
        // One required course in major; the reply has no other list.
        backend.ok("Education.OnlineCourse", "{\"major\":[{\"id\":\"12\",\"course_name\":\"班主任工作实务\",\"course_score\":4,\"remark\":\"必修\"}]}");
        LearningHomeActivity home = open(LearningHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningHomeActivity.class));
        backend.await("Education.OnlineCourse");
        assertEquals("tk", backend.param("Education.OnlineCourse", "token"));

        RecyclerView required = (RecyclerView) home.findViewById(R.id.rv_learn_course_required_List);
        assertEquals(View.VISIBLE, required.getVisibility());
        // With no limited courses in the reply, that list stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rv_learn_course_limited_List).getVisibility());
        View card = required.getChildAt(0);
        assertEquals("班主任工作实务", text(card, R.id.tv_required_course_item_title));
        // course_score 4 is shown with the hour suffix.
        assertEquals("4学时", text(card, R.id.tv_required_course_item_time));
        card.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseCatalogActivity.class.getName(), next.getComponent().getClassName());
        // Queued before the catalogue is opened, because opening it sends the request.
        backend.ok("Education.GetOnlineLectureWhenEnroll", "{\"courseInfo\":{\"course_name\":\"班主任工作实务\",\"course_score\":4,\"cnt\":15,\"totalTeacher\":60},"
                + "\"lectureList\":[{\"lectureID\":\"101\",\"lectureTitle\":\"第一讲 班级管理\",\"lecture_type\":10,\"lecture_status\":9,\"is_lock\":1},"
                + "{\"lectureID\":\"102\",\"lectureTitle\":\"第二讲 家校沟通\",\"lecture_type\":30,\"is_lock\":1}]}");
        CourseCatalogActivity catalog = open(CourseCatalogActivity.class, next);
        backend.await("Education.GetOnlineLectureWhenEnroll");

        // The id 12 from the card travels through the intent and is sent as cid.
        assertEquals("12", backend.param("Education.GetOnlineLectureWhenEnroll", "cid"));
        assertEquals("班主任工作实务", text(catalog.getWindow().getDecorView(), R.id.tv_course_catalog_title));
        assertEquals("4学时", text(catalog.getWindow().getDecorView(), R.id.tv_course_catalog_house));
        // One of the two lectures carries lecture_status 9; the counters show 1 and 2.
        assertEquals("1", text(catalog.getWindow().getDecorView(), R.id.tv_course_catalog_complete_num));
        assertEquals("2", text(catalog.getWindow().getDecorView(), R.id.tv_course_catalog_complete_sum));
        RecyclerView lectures = (RecyclerView) catalog.findViewById(R.id.rv_course_catalog_list);
        assertEquals(2, lectures.getAdapter().getItemCount());
        View first = lectures.getChildAt(0);
        assertEquals("第一讲 班级管理", text(first, R.id.tv_course_catalog_item_title));
        // the first lecture is always open, even though the server sent it locked
        assertEquals(View.GONE, first.findViewById(R.id.iv_course_catalog_item_lock).getVisibility());
        // The add button is hidden for a course reached through the enrolled-course request.
        assertEquals(View.GONE, catalog.findViewById(R.id.tv_toolbar_right).getVisibility());

        first.performClick();
        Intent lecture = shadowOf(catalog).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), lecture.getComponent().getClassName());
        // The lecture with lecture_type 10 opens the video screen, carrying its lectureID.
        assertEquals("101", lecture.getStringExtra("id"));
    }

    @Test
    public void aCourseNotYetJoinedIsAddedBeforeItsLecturesOpen() {
        backend.ok("Education.GetOnlineLectureWhenNoEnroll", "{\"courseInfo\":{\"course_name\":\"心理健康教育\",\"totalTeacher\":10},"
                + "\"lectureList\":[{\"lectureID\":\"201\",\"lectureTitle\":\"第一讲\",\"lecture_type\":20}]}");
        // type 0 with id 21 makes the catalogue use the not-enrolled request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseCatalogActivity.class)
                .putExtra("type", 0).putExtra("id", "21");
        CourseCatalogActivity catalog = open(CourseCatalogActivity.class, intent);
        backend.await("Education.GetOnlineLectureWhenNoEnroll");
        assertEquals("21", backend.param("Education.GetOnlineLectureWhenNoEnroll", "cid"));
        TextView add = (TextView) catalog.findViewById(R.id.tv_toolbar_right);
        assertEquals(View.VISIBLE, add.getVisibility());
        RecyclerView lectures = (RecyclerView) catalog.findViewById(R.id.rv_course_catalog_list);
        lectures.getChildAt(0).performClick();
        // Before joining, tapping a lecture starts nothing.
        assertEquals(null, shadowOf(catalog).getNextStartedActivity());

        // Both replies are queued before the tap: joining, then the catalogue reload it triggers.
        backend.ok("Education.AddCourse", "\"true\"");
        backend.ok("Education.GetOnlineLectureWhenEnroll", "{\"courseInfo\":{\"course_name\":\"心理健康教育\",\"totalTeacher\":10},"
                + "\"lectureList\":[{\"lectureID\":\"201\",\"lectureTitle\":\"第一讲\",\"lecture_type\":20}]}");
        add.performClick();
        backend.await("Education.AddCourse");
        backend.await("Education.GetOnlineLectureWhenEnroll");
        assertEquals("21", backend.param("Education.AddCourse", "cid"));
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After joining, the add button hides.
        assertEquals(View.GONE, add.getVisibility());
        lectures.getChildAt(0).performClick();
        Intent lecture = shadowOf(catalog).getNextStartedActivity();
        assertEquals(ImageTextDetailsActivity.class.getName(), lecture.getComponent().getClassName());
        // A lecture_type 20 lecture opens the image-and-text screen, now marked enrolled.
        assertEquals(1, lecture.getIntExtra("is_enroll", 0));
    }

    @Test
    public void aLinkInALecturesTextOpensInTheBrowser() {
        // The lecture content holds one link in an anchor tag.
        backend.ok("Education.GetLecture", "{\"title\":\"第一讲 班级管理\",\"statues\":9,\"content\":\"<a href=\\\"https://www.example.com/class\\\">案例</a>\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageTextDetailsActivity.class)
                .putExtra("id", "201").putExtra("type", 1).putExtra("is_enroll", 1);
        ImageTextDetailsActivity lecture = open(ImageTextDetailsActivity.class, intent);
        backend.await("Education.GetLecture");
        WebView page = lecture.findViewById(R.id.wv_image_text_details_content);
        // Following the link must start an ACTION_VIEW intent for it while the WebView stays on
        // the local editor page.
        Views.followLinkToBrowser(lecture, page, "https://www.example.com/class", "file:///android_asset/meditor/index.html");
    }
}
