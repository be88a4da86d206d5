/*
 * A ScrollView that passes its scroll events to one listener. Touch moves report a dragging state
 * and lift or cancel report idle; each scroll change is forwarded with its offsets, followed by a
 * bottom-reached call whenever the vertical offset changes while the viewport's end meets the end
 * of the content. Nothing is reported while no listener is set.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll offset, whether a finger is dragging it and when its bottom
 * has been reached.
 */
public class ATListenedScrollView extends ScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    private OnScrollListener listener;

    public ATListenedScrollView(Context context) {
        super(context);
    }

    public ATListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // Sent on every move event, not just the first, so the listener gets this state
                // repeatedly while a finger drags.
                listener.onScrollStateChanged(this, SCROLL_STATE_TOUCH_SCROLL);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Idle is reported when the finger lifts even if a fling keeps the view scrolling
                // afterwards.
                listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // The bottom is reached when the visible part ends where the content ends.
        if (getChildCount() > 0 && t != oldt && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            listener.onBottomArrived();
        }
    }

    public interface OnScrollListener {
        void onScrollStateChanged(ATListenedScrollView view, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottomArrived();
    }
}
