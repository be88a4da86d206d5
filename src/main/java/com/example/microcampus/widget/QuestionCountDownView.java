/*
 * Shows a minutes:seconds countdown as two bordered text boxes with a colon between them, laid out
 * in a row. setSecond shows the starting time, keeps the listener and prepares a timer without
 * starting it. startCount then replaces that timer with a new one that counts down from curSecond
 * and starts it. Each tick writes the remaining whole seconds back into curSecond, so stopCount
 * returns the time left and a later startCount resumes from there.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class QuestionCountDownView extends LinearLayout {
    private final String TAG = "QuestionCountDownView";
    private Context mContext;
    private TextView tvMin;
    private TextView tvSec;
    private TextView tvColon;
    private CountDownTimer mTimer;
    /**
     * Remaining seconds shown; updated on every tick and read by startCount and stopCount.
     */
    private int curSecond;
    private OnCountFinishListener mListener;

    public QuestionCountDownView(Context context) {
        this(context, null);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        tvMin = new TextView(mContext);
        tvSec = new TextView(mContext);
        setColorAndBackGround(tvMin);
        setColorAndBackGround(tvSec);

        tvColon = new TextView(mContext);
        tvColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvColon.setTextColor(Color.BLACK);
        tvColon.setText(":");
        tvColon.setPadding(0,0,0, ScreenUtil.dp2px(2));
        LayoutParams tvColonLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvColonLayoutParam.leftMargin = ScreenUtil.dp2px(2);
        tvColonLayoutParam.rightMargin = ScreenUtil.dp2px(2);
        tvColon.setLayoutParams(tvColonLayoutParam);

        setGravity(Gravity.CENTER_VERTICAL);
        addView(tvMin);
        addView(tvColon);
        addView(tvSec);


    }

    /**
     * Shared look for the minute and second boxes, starting at "0" until a time is set.
     */
    private void setColorAndBackGround(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundResource(R.drawable.btn_border_gray);
        textView.setGravity(Gravity.CENTER);
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.leftMargin = ScreenUtil.dp2px(2);
        layoutParam.rightMargin = ScreenUtil.dp2px(2);
        textView.setLayoutParams(layoutParam);
        textView.setPadding(ScreenUtil.dp2px(4),ScreenUtil.dp2px(1),ScreenUtil.dp2px(4),ScreenUtil.dp2px(1));
        textView.setText("0");
    }


    /**
     * Splits the total into two-digit fields, e.g. 125 gives minute 2 and second 5, shown as "02"
     * and "05"; 100 minutes give min1 10 and show "100".
     */
    private void setTimeSecond(int second) {
        this.curSecond = second;
        int minute = second / 60;
        second = second % 60;
        int min1 = minute / 10;
        int min2 = minute % 10;

        int sec1 = second / 10;
        int sec2 = second % 10;
        tvMin.setText(String.valueOf(min1) + String.valueOf(min2));
        tvSec.setText(String.valueOf(sec1) + String.valueOf(sec2));
    }

    /**
     * 设置具体时间和完成倒计时的监听器
     *
     * @param sec      秒数
     * @param listener 监听器
     */
    public void setSecond(int sec, OnCountFinishListener listener) {
        this.mListener = listener;
        this.curSecond = sec;
        setTimeSecond(sec);
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Built but not started; its only job is to let startCount see that a time was set.
        mTimer = new CountDownTimer(curSecond * 1000, 500) {
            @Override
            public void onTick(long l) {

                // Ticks every 500ms, and truncating l/1000 shows whole seconds, e.g. 59500ms left
                // shows 59.
                setTimeSecond((int) (l / 1000f));
            }

            @Override
            public void onFinish() {
                //计时完
                if (mListener != null) {
                    // The listener runs before the display is reset to 0; after that curSecond is
                    // also 0.
                    mListener.onFinish();
                }
                setTimeSecond(0);

            }
        };

    }

    /**
     * 启动倒计时
     */
    public void startCount() {
        // Returns without starting when setSecond was never called, since there is then no timer
        // to replace.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        } else {
            return;
        }
        mTimer = new CountDownTimer(curSecond*1000, 500) {
            @Override
            public void onTick(long l) {

                setTimeSecond((int) (l / 1000f));
            }

            @Override
            public void onFinish() {
                //计时完
                if (mListener != null) {
                    mListener.onFinish();
                }

                setTimeSecond(0);
            }
        }.start();
    }


    public interface OnCountFinishListener {
        public void onFinish();
    }

    /**
     * 停止倒计时,并返回当前时间
     *
     * @return 停止时剩余时间
     */
    public int stopCount() {
        // Cancelling leaves mTimer set, so startCount can still restart from the returned value.
        if (mTimer != null)
            mTimer.cancel();

        return curSecond;
    }
}
