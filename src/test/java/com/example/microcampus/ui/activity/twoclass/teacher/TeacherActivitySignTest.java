/*
 * Checks that leaving the teacher's sign-in screen while a retried QR code load is being drawn
 * neither crashes nor keeps loading. setUp points the shared Constants at a local backend and logs
 * in with identity 1. The test retries the load through the error view and waits in real time for
 * the reply to be handled. It then posts the screen's teardown and runs the main looper through 31
 * seconds of fake time, collecting uncaught exceptions from any thread.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.droidlover.basic.recycler.QTContentLayout;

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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's sign-in QR code for an activity. */
@RunWith(RobolectricTestRunner.class)
public class TeacherActivitySignTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // These are static values shared by every test; tearDown only stops the backend, so they
        // stay set for later tests.
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void leavingWhileTheCodeIsDrawnNeitherCrashesNorKeepsRefreshing() throws Exception {
        ActivityController<TeacherActivitySignActivity> screen = Robolectric.buildActivity(TeacherActivitySignActivity.class,
                new Intent().putExtra("id", "31")).setup();
        backend.await("TeaIndex.GetQrCode");
        // The first load failed; the teacher taps to load again and leaves as the reply comes in.
        backend.ok("TeaIndex.GetQrCode", "{\"code\":\"5f2c9a\"}");
        // The content layout lives in the view of the first fragment, not directly in the
        // activity, so it is looked up there.
        QTContentLayout content = screen.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.contentLayout);
        content.getErrorView().performClick();
        // The retry's request reaches the backend while the test thread sleeps, so this polls in 5
        // ms steps until a second GetQrCode call is recorded.
        while (backend.calls("TeaIndex.GetQrCode").size() < 2) {
            Thread.sleep(5);
        }
        // 200 ms of real time lets the queued reply arrive and its handling begin before the
        // teardown is queued.
        Thread.sleep(200);
        // The teacher leaves right after the reply has started the drawing of the code.
        new Handler(Looper.getMainLooper()).post(() -> screen.pause().stop().destroy());
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from background threads land in the list instead of ending the run; the old
        // handler is put back in finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idle();
            // Waits up to 500 × 10 ms = 5 s, stopping early once another thread posts work to the
            // looper or a crash is recorded.
            for (int i = 0; i < 500 && looper.isIdle() && crashes.isEmpty(); i++) {
                Thread.sleep(10);
            }
            looper.idle();
            // Advancing the fake clock 31 seconds fires any delayed work left by the destroyed
            // screen; a further refresh would add a third GetQrCode call.
            looper.idleFor(Duration.ofSeconds(31));
            Backend.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing the list's text shows any caught exception in the failure message.
        assertEquals("[]", crashes.toString());
        assertEquals(2, backend.calls("TeaIndex.GetQrCode").size());
    }
}
