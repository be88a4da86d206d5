/*
 * Checks that the level-by-level school browser still shows the rows above the current level after
 * the user goes one level down and comes back. A top screen opens at a level 0 Hierarchy, and a
 * tap on a college starts a second instance whose reply repeats the school above and adds one
 * class below. Tapping the class and then pausing and resuming that second screen stands in for
 * returning to it. The test expects no further request and a visible higher-level list that still
 * holds the school.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher browses the school level by level to reach the students. */
@RunWith(RobolectricTestRunner.class)
public class TeacherMyStudentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.IS_LOGIN = true;
        // Set to false for these tests; tearDown puts it back to true, the only constant this
        // class restores.
        Constants.THE_FIRST_GUID = false;
    }

    @After
    public void tearDown() {
        backend.stop();
        Constants.THE_FIRST_GUID = true;
    }

    @Test
    public void aLevelShowsTheRowsAlsoSeenAboveItAfterGoingBackToIt() {
        Hierarchy location = new Hierarchy();
        location.setName("本校");
        location.setSel_level("0");
        String school = "{\"id\":\"1\",\"name\":\"第一大学\",\"sel_level\":\"1\"}";
        // The top screen's reply: the school above and one college on the same level, with no
        // lowerLevel key.
        backend.ok("SelLevel.getLevelData", "{\"higherLevel\":[" + school + "],\"selfSameLevel\":[{\"id\":\"3\",\"name\":\"计算机学院\",\"sel_level\":\"2\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeacherMyStudentActivity.class).putExtra("hierarchy", location);
        TeacherMyStudentActivity top = Robolectric.buildActivity(TeacherMyStudentActivity.class, open).setup().get();
        backend.await("SelLevel.getLevelData");

        // Queued before the tap so the college screen's request gets it; it reuses the same school
        // text so the final check can find that name.
        backend.ok("SelLevel.getLevelData", "{\"higherLevel\":[" + school + "],\"lowerLevel\":[{\"id\":\"31\",\"name\":\"软件1班\",\"sel_level\":\"3\"}]}");
        Views.tap(Views.withText(Views.laidOut(top.findViewById(R.id.recyclerView_hierarchy_selfSameLevel)), "计算机学院"));
        // Robolectric only records the intent started by the tap, so the college screen is built
        // by hand from that intent.
        ActivityController<TeacherMyStudentActivity> college = Robolectric.buildActivity(TeacherMyStudentActivity.class, shadowOf(top).getNextStartedActivity()).setup();
        // Two calls means the college screen's own load has been sent, after the top screen's.
        Backend.idleUntil(() -> backend.calls("SelLevel.getLevelData").size() == 2);
        Backend.settle();
        // Into the class and back again.
        Views.tap(Views.withText(Views.laidOut(college.get().findViewById(R.id.recyclerView_hierarchy_lowerLevel)), "软件1班"));
        // The class screen itself is never built; pause and resume stand in for going to it and
        // back.
        college.pause().resume();
        Backend.settle();

        // Still two calls shows that resuming did not reload, so the rows checked below are the
        // ones kept from the second reply.
        assertEquals(2, backend.calls("SelLevel.getLevelData").size());
        View higher = Views.laidOut(college.get().findViewById(R.id.recyclerView_hierarchy_higherLevel));
        assertEquals(View.VISIBLE, higher.getVisibility());
        assertTrue(Views.texts(higher), Views.texts(higher).contains("第一大学"));
    }
}
