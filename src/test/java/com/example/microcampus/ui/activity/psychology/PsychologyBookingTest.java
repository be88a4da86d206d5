/*
 * Exercises the counselling booking screens against a scripted backend that is reached through the
 * psychology host. Every activity is opened through one helper that records its controller, so
 * tearDown can take each one through pause, stop and destroy. The details request is stubbed once
 * in setUp, because every test opens the details screen. The tests cover booking from the calendar
 * cell up to the success dialog, a refused result and a failure envelope, both of which toast and
 * keep the screen open, and cancelling a booking from the reservations mode.
 */
package com.example.microcampus.ui.activity.psychology;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a counselling time: the week's calendar, a counsellor's time, the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PsychologyBookingTest {
    private Backend backend;
    /**
     * Controllers of every activity this test opened, in opening order; tearDown walks them to end
     * each lifecycle before the backend stops.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
        Constants.USER_ID = "7";
        Constants.IS_LOGIN = true;
        // Psychology requests use their own host, which is pointed at the scripted backend so they
        // are answered too.
        Constants.PSYCHOLOGY_HOST = backend.host();
        // Every test opens the details screen, which loads this on start, so it is stubbed once
        // here.
        backend.ok("Appoint.Index", "{\"teacher_name\":\"王老师\",\"appoint_name\":\"个体咨询\","
                + "\"section_time\":\"09:00~10:00\",\"current_status\":0}");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Builds and sets up the activity, then records its controller so tearDown can destroy it.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Opens the details of one time, as the calendar cell or the teacher list does. */
    private PsychologyDetailsActivity openDetails() {
        // The id and aid extras become the did and aid request parameters, as the booking test
        // shows with 31 and 8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsychologyDetailsActivity.class);
        intent.putExtra("type", 0).putExtra("id", "31").putExtra("aid", "8");
        PsychologyDetailsActivity details = open(PsychologyDetailsActivity.class, intent);
        backend.await("Appoint.Index");
        return details;
    }

    @Test
    public void bookingTheChosenTimeShowsTheConfirmation() {
        // course_arrange is itself a JSON string inside the JSON, hence the doubled escaping.
        // courseList nests days, then sections, then entries, and here holds one entry on the
        // first day in the first section.
        backend.ok("Index.Index", "{\"arrange\":{\"section_num\":1,\"course_arrange\":\"[\\\"09:00~10:00\\\"]\"},"
                + "\"courseList\":[[[{\"id\":\"31\",\"course_id\":\"8\",\"teacher_name\":\"王老师\",\"course_status\":0}]]]}");
        PsychologyHomeActivity home = open(PsychologyHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PsychologyHomeActivity.class));
        backend.await("Index.Index");
        // The request carries the global token set in setUp.
        assertEquals("tk", backend.param("Index.Index", "token"));

        RecyclerView time = (RecyclerView) home.findViewById(R.id.rv_psychology_home_time);
        // section_num 1 gives exactly one time row.
        assertEquals(1, time.getAdapter().getItemCount());
        RecyclerView days = (RecyclerView) home.findViewById(R.id.rv_psychology_home_course);
        // The first day's column holds its own list of cells, and the first cell is the one booked
        // slot.
        RecyclerView cells = (RecyclerView) days.getChildAt(0).findViewById(R.id.recyclerView_course);
        TextView cell = (TextView) cells.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("王老师", cell.getText().toString());
        cell.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PsychologyDetailsActivity.class.getName(), next.getComponent().getClassName());
        PsychologyDetailsActivity details = open(PsychologyDetailsActivity.class, next);
        backend.await("Appoint.Index");
        // The cell's id 31 and course_id 8 travel through the intent as did and aid.
        assertEquals("31", backend.param("Appoint.Index", "did"));
        assertEquals("8", backend.param("Appoint.Index", "aid"));
        assertEquals("王老师", ((TextView) details.findViewById(R.id.tv_psychology_details_teacher)).getText().toString());
        assertEquals("09:00~10:00", ((TextView) details.findViewById(R.id.tv_psychology_details_time)).getText().toString());

        // Stubbed before the click, so the reply is ready when the request goes out.
        backend.ok("Appoint.Confirm", "{\"result\":1,\"msg\":\"预约成功，请准时到场\"}");
        TextView button = (TextView) details.findViewById(R.id.tv_psychology_details_button);
        assertEquals("预约", button.getText().toString());
        button.performClick();
        backend.await("Appoint.Confirm");

        assertEquals("31", backend.param("Appoint.Confirm", "did"));
        assertEquals("8", backend.param("Appoint.Confirm", "aid"));
        // result 1 shows a dialog with the message, and its tv_i_know button closes the details
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("预约成功，请准时到场", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.tv_i_know).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void aRefusedOrFailedBookingShowsWhyAndStays() {
        PsychologyDetailsActivity details = openDetails();
        TextView button = (TextView) details.findViewById(R.id.tv_psychology_details_button);

        // result 0 is a refusal: the message is toasted and the screen stays.
        backend.ok("Appoint.Confirm", "{\"result\":0,\"msg\":\"该时段已约满\"}");
        button.performClick();
        backend.await("Appoint.Confirm");
        assertEquals("该时段已约满", ShadowToast.getTextOfLatestToast());
        assertTrue(!details.isFinishing());

        // reply sends the whole envelope, here with ret 400, so this exercises the failure path
        // rather than a refused result.
        backend.reply("Appoint.Confirm", "{\"ret\":\"400\",\"msg\":\"预约未开放\",\"data\":\"\"}");
        button.performClick();
        // The Confirm call is waited for until the second one is recorded, then settle lets the
        // failure reply be handled before the toast is read.
        Backend.idleUntil(() -> backend.calls("Appoint.Confirm").size() == 2);
        Backend.settle();
        assertEquals("预约未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void aBookedTimeNotYetHeldCanBeCancelledFromMyReservations() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsychologyDetailsActivity.class);
        // type 1 opens the same screen in reservation mode, where the button offers cancelling
        // instead of booking.
        intent.putExtra("type", 1).putExtra("id", "31").putExtra("aid", "8");
        PsychologyDetailsActivity details = open(PsychologyDetailsActivity.class, intent);
        backend.await("Appoint.Index");
        TextView button = (TextView) details.findViewById(R.id.tv_psychology_details_button);
        assertEquals(details.getString(R.string.cancel_subscribe), button.getText().toString());

        backend.ok("Appoint.Cancel", "{\"result\":1,\"msg\":\"已取消\"}");
        button.performClick();
        backend.await("Appoint.Cancel");
        assertEquals("31", backend.param("Appoint.Cancel", "did"));
        assertEquals("8", backend.param("Appoint.Cancel", "aid"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        // After a successful cancel the button is hidden, so the same booking cannot be cancelled
        // twice.
        assertEquals(View.GONE, button.getVisibility());
    }
}
