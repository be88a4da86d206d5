/*
 * Runs a count-down after a click. The constructor hooks the view's own click listener to onClick,
 * while the overridden setOnClickListener only stores the caller's listener. Every click therefore
 * runs that listener first and then, if can_click is true, startCountDown. The count-down disables
 * the button and rewrites its text every second until onFinish, setClean or detaching the view
 * ends it.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * "Get code" button with a count-down. A click first goes to the listener set with
 * setOnClickListener; if the listener left the button clickable (setCan_click(true), e.g. after
 * checking the phone number), the count-down starts: the button is disabled and shows the
 * seconds left, and when they run out (or setClean is called) it is enabled again.
 */
public class TimeButton extends Button implements View.OnClickListener {
    private static final String TEXT_NORMAL = "获取验证码";
    private static final String TEXT_COUNTING = "秒后重新获取";

    /**
     * Count-down length in milliseconds; time holds the same length in whole seconds, so both must
     * change together, as setLenght does.
     */
    private long length = 60 * 1000;
    private int time = 60;
    /**
     * The count-down never resets this, so a false left by the listener also blocks later clicks
     * until it is set back to true.
     */
    private boolean can_click = true;
    private OnClickListener clickListener;
    private CountDownTimer timer;
    private CharSequence normalText;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's own text, if any, is what the button shows when not counting.
        normalText = TextUtils.isEmpty(getText()) ? TEXT_NORMAL : getText();
        setText(normalText);
        // Calls the superclass directly, because the override below only stores the listener.
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        if (can_click) {
            startCountDown();
        }
    }

    private void startCountDown() {
        setEnabled(false);
        // Shows the starting seconds at once, before the first tick arrives.
        setText(time + TEXT_COUNTING);
        timer = new CountDownTimer(length, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the text never reads 0 while time remains: 59400 ms left shows 60,
                // and 58999 ms shows 59.
                time = (int) Math.ceil(millisUntilFinished / 1000.0);
                setText(time + TEXT_COUNTING);
            }

            @Override
            public void onFinish() {
                setClean();
            }
        };
        timer.start();
    }

    /**
     * @param length count-down length in milliseconds
     */
    public void setLenght(long length) {
        this.length = length;
        // Truncates to whole seconds: 90500 ms gives 90. A count-down that is already running
        // keeps its old length.
        this.time = (int) (length / 1000);
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    /**
     * Stops the count-down and makes the button usable again.
     */
    public void setClean() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Restores the full length in seconds so the next count-down starts from it.
        time = (int) (length / 1000);
        setEnabled(true);
        setText(normalText);
    }

    /**
     * @return seconds left, or the full length in seconds when no count-down is running
     */
    public int getTime() {
        return time;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Stops further ticks from reaching the view after it leaves the window.
            timer.cancel();
        }
    }
}
