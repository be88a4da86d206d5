/*
 * Text view that collapses long content behind an expand/retract toggle. setContent sets the text,
 * marks the state as spread and asks for a layout. The next onLayout checks the line count once,
 * guarded by flag. Content of at most ten lines hides the toggle. Longer content posts
 * InnerRunnable, which flips between a collapsed view of maxLineCount lines and the full text, and
 * keeps mState alternating between the retract and spread constants. A click on the toggle clears
 * flag and asks for a layout, so the following onLayout posts the runnable again.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * Stretchy TextView
 * Support to switch between collapse and expand mode
 * if the content's row is greater than the default row count(10).
 **/
public class StretchyTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_LINE_COUNT = 10;
    private static final int SPREADTEXT_STATE_NONE = 0;
    private static final int SPREADTEXT_STATE_RETRACT = 1; // 收起
    private static final int SPREADTEXT_STATE_SPREAD = 2; // 展开

    private String shrinkup;
    private String spread;
    private Drawable drawableShrinkUp;
    private Drawable drawableSpread;
    /**
     * False means the next onLayout must run the line-count check; it is set true at once so later
     * layout passes, which happen often, don't toggle again.
     */
    private boolean flag = false;
    /**
     * content text view
     */
    private TextView contentText;
    private InnerRunnable runable;
    private RelativeLayout bottomTextLayout;
    /**
     * operation text view
     */
    private TextView operateText;
    /**
     * max row counts
     */
    private int maxLineCount = DEFAULT_MAX_LINE_COUNT;

    /**
     * Holds the state the runnable will apply next: SPREAD collapses the text and RETRACT expands
     * it; NONE means the text was short enough to need no toggle.
     */
    private int mState;

    public StretchyTextView(Context context) {
        this(context, null);
    }

    public StretchyTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        shrinkup = context.getString(R.string.retract);
        spread = context.getString(R.string.spread);

        View view = inflate(context, R.layout.stretchy_text_layout, this);
        view.setPadding(0, -1, 0, 0);
        contentText = (TextView) view.findViewById(R.id.tv_stretchy_introduce);
        operateText = (TextView) view.findViewById(R.id.tv_stretchy_more);
        bottomTextLayout = (RelativeLayout) view.findViewById(R.id.rl_stretchy_more);
        // Bounds must be set by hand because setCompoundDrawables draws with the bounds as given,
        // unlike the WithIntrinsicBounds variant.
        drawableSpread = context.getResources().getDrawable(R.mipmap.arrow_down);
        drawableSpread.setBounds(0, 0, drawableSpread.getMinimumWidth(), drawableSpread.getMinimumHeight());
        drawableShrinkUp = context.getResources().getDrawable(R.mipmap.arrow_up);
        drawableShrinkUp.setBounds(0, 0, drawableShrinkUp.getMinimumWidth(), drawableShrinkUp.getMinimumHeight());
        operateText.setOnClickListener(this);
        runable = new InnerRunnable();

    }

    @Override
    public void onClick(View v) {

        flag = false;
        requestLayout();

    }

    public final void setContent(CharSequence text) {

        contentText.setText(text, TextView.BufferType.NORMAL);
        // SPREAD makes the first runnable run collapse the text, so new long content starts
        // collapsed.
        mState = SPREADTEXT_STATE_SPREAD;
        flag = false;
        requestLayout();

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!flag) {
            flag = !flag;
            // The threshold is always DEFAULT_MAX_LINE_COUNT (10), even after setMaxLineCount;
            // eleven allowed lines leave room for every line of such text.
            if (contentText.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
                mState = SPREADTEXT_STATE_NONE;
                bottomTextLayout.setVisibility(View.GONE);
                contentText.setMaxLines(DEFAULT_MAX_LINE_COUNT + 1);
            } else {
                // Posted rather than run here, because changing maxLines and visibility inside
                // onLayout would request another layout in the middle of this one.
                post(runable);
            }
        }
    }

    /**
     * Changes only how many lines the collapsed state shows, not how many lines it takes to bring
     * up the toggle.
     */
    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
    }

    public void setContentTextColor(int color) {
        contentText.setTextColor(color);
    }

    public void setContentTextSize(float size) {
        contentText.setTextSize(size);
    }

    public void setContentTextBold() {
        contentText.getPaint().setFakeBoldText(true);
    }

    class InnerRunnable implements Runnable {

        @Override
        public void run() {

            // The toggle label shows the action a click would take: collapsed text shows the
            // spread label with a down arrow, and full text shows the retract label with an up
            // arrow.
            if (mState == SPREADTEXT_STATE_SPREAD) {
                contentText.setMaxLines(maxLineCount);
                bottomTextLayout.setVisibility(VISIBLE);
                operateText.setText(spread);
                operateText.setCompoundDrawables(null, null, null, drawableSpread);
                bottomTextLayout.setBackgroundResource(R.mipmap.ic_tran_white);
                mState = SPREADTEXT_STATE_RETRACT;
            } else if (mState == SPREADTEXT_STATE_RETRACT) {
                contentText.setMaxLines(Integer.MAX_VALUE);
                bottomTextLayout.setVisibility(VISIBLE);
                operateText.setText(shrinkup);
                operateText.setCompoundDrawables(null, null, null, drawableShrinkUp);
                bottomTextLayout.setBackgroundResource(R.color.transparent);
                mState = SPREADTEXT_STATE_SPREAD;
            }
        }
    }

}
