/*
 * Shows an mm:ss countdown as four single-digit TextViews around a colon and drives it with an
 * Android CountDownTimer. setSecond stores the total and the listener, paints the digits and
 * builds a timer without starting it. startCount replaces that timer with a fresh one counting
 * from curSecond and starts it, while stopCount cancels it and returns curSecond. Because every
 * tick writes curSecond through setTimeSecond, stopping and then starting again resumes from the
 * last shown second.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class AnswerCountDownView extends LinearLayout {
    private final String TAG = "AnswerCountDownView";
    private Context mContext;
    private TextView tvMinTen;
    private TextView tvMinOne;
    private TextView tvColon;
    private TextView tvSecTen;
    private TextView tvSecOne;
    private CountDownTimer mTimer;
    private int curSecond;
    private OnCountFinishListener mListener;

    public AnswerCountDownView(Context context) {
        this(context, null);
    }

    public AnswerCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        tvMinTen = new TextView(mContext);
        tvMinOne = new TextView(mContext);
        tvSecTen = new TextView(mContext);
        tvSecOne = new TextView(mContext);
        setColorAndBackGround(tvMinTen);
        setColorAndBackGround(tvMinOne);
        setColorAndBackGround(tvSecTen);
        setColorAndBackGround(tvSecOne);
        tvColon = new TextView(mContext);
        tvColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvColon.setTextColor(Color.BLACK);
        tvColon.setText(":");
        tvColon.setPadding(0, 0, 0, ScreenUtil.dp2px(2));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtil.dp2px(2);
        params.rightMargin = ScreenUtil.dp2px(2);
        tvColon.setLayoutParams(params);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(tvMinTen);
        addView(tvMinOne);
        addView(tvColon);
        addView(tvSecTen);
        addView(tvSecOne);
    }

    /**
     * Shared styling for the four digit views; each shows "0" until setSecond paints real digits.
     */
    private void setColorAndBackGround(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundResource(R.drawable.shape_dot_gray);
        textView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dp2px(2);
        lp.rightMargin = ScreenUtil.dp2px(2);
        textView.setLayoutParams(lp);
        textView.setPadding(ScreenUtil.dp2px(7), 0,
                ScreenUtil.dp2px(7), ScreenUtil.dp2px(1));
        textView.setText("0");
    }

    /**
     * Splits the total into digits and records it as curSecond. For example, 754 gives 12 minutes
     * and 34 seconds, shown as 1, 2, 3, 4. At 6000 seconds or more the minutes pass 99 and the
     * tens view shows more than one digit.
     */
    private void setTimeSecond(int second) {
        this.curSecond = second;
        int curMin = second / 60;
        second = second % 60;
        int minTen = curMin / 10;
        int minOne = curMin % 10;
        int secTen = second / 10;
        int secOne = second % 10;
        tvMinTen.setText(String.valueOf(minTen));
        tvMinOne.setText(String.valueOf(minOne));
        tvSecTen.setText(String.valueOf(secTen));
        tvSecOne.setText(String.valueOf(secOne));
    }


    /**
     * Must be called before startCount, which does nothing while mTimer is null. The timer built
     * here is never started itself; startCount cancels it and makes a new one.
     */
    public void setSecond(int second, OnCountFinishListener listener) {
        this.mListener = listener;
        this.curSecond = second;
        setTimeSecond(second);
        // Ticks every 500 ms so the shown second changes close to when it should; second * 1000 is
        // computed in int arithmetic.
        mTimer = new CountDownTimer(second * 1000, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are truncated to whole seconds, so 89600 ms shows
                // 01:29.
                float time = millisUntilFinished / 1000.0f;
                setTimeSecond((int) time);
            }

            @Override
            public void onFinish() {
                // The listener runs before the display is zeroed, so at that moment curSecond
                // still holds the last ticked value.
                if (mListener != null) {
                    mListener.onFinish();
                }
                setTimeSecond(0);
            }
        };
    }

    public void startCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // Counts from curSecond rather than the original total, which is what lets a stopped
            // countdown resume.
            mTimer = new CountDownTimer(curSecond * 1000, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    float time = millisUntilFinished / 1000.0f;
                    setTimeSecond((int) time);
                }

                @Override
                public void onFinish() {
                    if (mListener != null) {
                        mListener.onFinish();
                    }
                    setTimeSecond(0);
                }
            };
            mTimer.start();
        }
    }

    /**
     * Returns the last second written by a tick or by setSecond. mTimer is kept, so a later
     * startCount can rebuild from curSecond.
     */
    public int stopCount() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        return curSecond;
    }

    public interface OnCountFinishListener {
        void onFinish();
    }
}
