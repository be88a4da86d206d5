/*
 * Robolectric test for deleting a part-time job entry from its details screen. The details reply
 * is queued, the screen is built with id "12" and waits for its info request; then the delete is
 * confirmed in the dialog and the test checks the cancel request's parameters, the result code and
 * that the screen finishes.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.Manifest;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My part-time jobs: an application that has ended is deleted from its details. */
@RunWith(RobolectricTestRunner.class)
public class MyPartTimeJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void confirmingDeleteDeletesTheEntryAndCloses() {
        // Queued before the screen is built, since it requests the job's info during setup;
        // is_attend is a number here, not a string.
        backend.ok("GoldPanning.GetGpInfo", "{\"info\":{\"title\":\"家教\",\"user_name\":\"李老师\",\"amount\":\"100\",\"add_date\":\"1700000000\","
                + "\"end_date\":\"0\",\"is_attend\":0}}");
        // The "12" extra is the id the cancel request must send as gp_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPartTimeJobInfoActivity.class).putExtra("id", "12");
        MyPartTimeJobInfoActivity job = Robolectric.buildActivity(MyPartTimeJobInfoActivity.class, intent).setup().get();
        backend.await("GoldPanning.GetGpInfo");

        backend.ok("GoldPanning.CancelGpApply", "{\"ret\":\"1\"}");
        job.findViewById(R.id.tv_job_delete).performClick();
        // The delete is sent only after the dialog's confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_revoke_ensure).performClick();
        backend.await("GoldPanning.CancelGpApply");

        // The cancel request carries gp_type "1" together with the screen's id.
        assertEquals("1", backend.param("GoldPanning.CancelGpApply", "gp_type"));
        assertEquals("12", backend.param("GoldPanning.CancelGpApply", "gp_id"));
        // On success the screen returns result code 111 and finishes.
        assertEquals(111, shadowOf(job).getResultCode());
        assertTrue(job.isFinishing());
    }
}
