/*
 * Measures every child to exactly the container's size, lays child i at i page heights down, and
 * changes page by scrolling the container itself. dispatchTouchEvent sees each touch before the
 * children: once a vertical pull past the touch slop starts at the edge of the current page, it
 * cancels the child's gesture, follows the finger and on release calls show. show animates with
 * the Scroller, stepped through computeScroll, and updates current; onLayout snaps to the current
 * page only while no animation runs.
 */
package com.example.microcampus.widget.GoodsInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-size pages stacked vertically (its first two children). Pulling up past the end of the
 * first page brings up the second; pulling down at the top of the second goes back. Each change
 * of page is reported as 0 (first) or 1 (second); setShow() returns to the first page.
 */
public class ScrollViewContainer extends ViewGroup {
    /**
     * Length of the page animation, in milliseconds.
     */
    private static final int DURATION = 300;

    public interface onShowCurrentViewListener {
        void onShowView(int i);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private onShowCurrentViewListener listener;
    /**
     * Page shown, 0 or 1; only show changes it.
     */
    private int current;
    /**
     * downY gives the total pull for the slop and direction test; lastY gives the step since the
     * previous move.
     */
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowViewListener(onShowCurrentViewListener listener) {
        this.listener = listener;
    }

    public void setShow() {
        show(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // With height 1200, child 0 spans 0 to 1200 and child 1 spans 1200 to 2400.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Snapping while the Scroller runs would cut the animation short.
        if (scroller.isFinished()) {
            scrollTo(0, current * height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Checked only until the drag starts; both the slop and the page edge must agree.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && canPull(ev.getY() - downY)) {
                    dragging = true;
                    // The page stops scrolling or clicking once the container takes the drag.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Clamped to one page height: on page 0 at scroll 0 an upward step of 40 px
                    // (dy -40) scrolls to 40.
                    scrollTo(0, Math.max(0, Math.min(getScrollY() - (int) dy, getHeight())));
                    // Consumed, so the child gets no moves during the drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A pull of a sixth of the height is enough to change page.
                    int moved = current == 0 ? getScrollY() : getHeight() - getScrollY();
                    // With height 1200 the threshold is 200: 250 px pulled on page 0 shows page 1,
                    // 150 px returns to page 0.
                    show(moved > getHeight() / 6 ? 1 - current : current);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Page 0 pulls only upward and only when the first child cannot scroll further down; page 1
     * only downward when the second child is at its top. Fewer than two children never pull.
     */
    private boolean canPull(float totalDy) {
        if (getChildCount() < 2) {
            return false;
        }
        if (current == 0) {
            return totalDy < 0 && !getChildAt(0).canScrollVertically(1);
        }
        return totalDy > 0 && !getChildAt(1).canScrollVertically(-1);
    }

    private void show(int page) {
        // Animates from the current scroll to the page's offset; the distance may be zero or
        // negative.
        scroller.startScroll(0, getScrollY(), 0, page * getHeight() - getScrollY(), DURATION);
        invalidate();
        // The listener hears only real changes, so setShow while on page 0 reports nothing.
        if (page != current) {
            current = page;
            if (listener != null) {
                listener.onShowView(page);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each step moves the scroll and asks for another frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
