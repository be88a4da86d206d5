/*
 * Covers the student's clock-in screens against the Backend stub. The card scanner ignores a code
 * without a clock-in payload and sends ECard.Check for one with a payload. The history screen
 * shows one list after being recreated. The QR code screen asks for the camera through
 * HelpActivity. setUp logs in student 7 with IDENTITY 0. CAMERA is not among the granted
 * permissions, and the last test depends on that.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's clock-in screens of the second classroom. */
@RunWith(RobolectricTestRunner.class)
public class TjcjdxClockTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "7";
        Constants.IDENTITY = 0;
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCardCodeThatIsNotAClockInCodeLeavesTheScannerWorking() {
        backend.ok("ECard.Check", "\"1\"");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TjcjdxStudentClockActivity.class).putExtra("id", "88").putExtra("title", "打卡");
        TjcjdxStudentClockActivity clock = Robolectric.buildActivity(TjcjdxStudentClockActivity.class, open).setup().get();
        // The scanner is found by type among the activity's fragments. If none is attached, scan
        // stays null and the scan call below throws.
        TjcjdxECardScanFragment scan = null;
        for (Fragment fragment : clock.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TjcjdxECardScanFragment) {
                scan = (TjcjdxECardScanFragment) fragment;
            }
        }

        // The camera reads a campus card's own code, which starts with "ECard" but holds no clock-in.
        scan.onScanQRCodeSuccess("ECard2019001");
        // Settling first gives any request time to be recorded, so the empty-calls check below is
        // meaningful.
        Backend.settle();
        assertTrue(backend.calls("ECard.Check").isEmpty());

        // A clock-in code is "ECard" followed by JSON with the activity id, which matches the
        // intent's 88, plus a number, type, name and a timestamp in seconds taken from the current
        // time.
        scan.onScanQRCodeSuccess("ECard{\"id\":\"88\",\"sn\":\"2019001\",\"type\":0,\"name\":\"张三\",\"timestamp\":\""
                + System.currentTimeMillis() / 1000 + "\"}");
        backend.await("ECard.Check");
        // iid is expected to carry the activity id 88.
        assertEquals("88", backend.param("ECard.Check", "iid"));
        // A successful check closes the clock screen.
        assertTrue(clock.isFinishing());
    }

    @Test
    public void turningThePhoneShowsTheClockListOnce() {
        backend.ok("ECard.Index", "[]");
        ActivityController<TjcjdxClockHistoryActivity> history = Robolectric.buildActivity(TjcjdxClockHistoryActivity.class).setup();
        backend.await("ECard.Index");

        // recreate runs the same teardown and rebuild that rotating the phone causes. Settling
        // lets restored views and any reload finish before counting.
        history.recreate();
        Backend.settle();
        ViewGroup container = history.get().findViewById(R.id.tjcjdx_lock_container);
        // Exactly one visible child means the rebuilt screen did not show a second list on top of
        // a restored one.
        int shown = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(1, shown);
        // The controller is taken through the rest of its lifecycle so the recreated activity is
        // destroyed.
        history.pause().stop().destroy();
    }

    @Test
    public void theClockInCodeWithoutTheCameraAsksTheUserForIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TjcjdxQRCodeActivity.class).putExtra("id", "88").putExtra("title", "打卡");
        TjcjdxQRCodeActivity code = Robolectric.buildActivity(TjcjdxQRCodeActivity.class, open).setup().get();

        // setup alone is enough to start HelpActivity, because CAMERA was never granted.
        Intent ask = shadowOf(code).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), ask.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, ask).setup().get();
        assertFalse(help.isFinishing());
        // The help screen stays open and requests exactly one permission, CAMERA.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(help).getLastRequestedPermission().requestedPermissions);
        code.finish();
    }
}
