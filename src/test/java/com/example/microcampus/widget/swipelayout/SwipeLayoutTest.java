/*
 * Checks that a plain tap on a swipe row's surface reaches its click listener. The review row
 * layout is placed in a bare Activity and laid out at 480×800. A down and an up are then sent at
 * the same point inside the row, 50 ms apart, and exactly one click must be counted.
 */
package com.example.microcampus.widget.swipelayout;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.microcampus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwipeLayoutTest {

    @Test
    public void aTapOnTheRowsSurfaceClicksTheRow() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.activity_teacher_enrol_review_swipe_item);
        SwipeLayout row = screen.findViewById(R.id.swipeLayout);
        AtomicInteger clicks = new AtomicInteger();
        row.setOnClickListener(v -> clicks.incrementAndGet());
        View root = screen.getWindow().getDecorView();
        // Exact measure and layout give the row a real size and position; unmeasured, it would
        // have no size and the touch would not land inside it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        int[] at = new int[2];
        row.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // Both events use one point, 100 px right of and 10 px below the row's top-left in window
        // coordinates, so nothing moves and no swipe can start.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 10, 0));
        // Runs any work the up event posted to the main looper before counting clicks.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one rules out both a lost tap and a click delivered twice.
        assertEquals(1, clicks.get());
    }
}
