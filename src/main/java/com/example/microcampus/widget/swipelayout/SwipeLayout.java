/*
 * Slides the surface left by a pixel offset between zero and the bottom view's measured width, and
 * keeps the bottom view pinned at the row's right edge. onInterceptTouchEvent records the down
 * point and decides whether a tap should close the row. startDrag claims the gesture once the
 * finger moves far enough sideways, and onTouchEvent then follows the finger and settles open or
 * closed on release. Gestures and open or close calls all go through moveTo, which also tells the
 * manager when the open state flips; apply only redraws the current offset after layout or a mode
 * change.
 */
package com.example.microcampus.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides its last child (the surface) to the left to uncover the first child (the
 * bottom view, e.g. action buttons), which is laid at the right edge. A drag past half the bottom
 * view's width opens it; with setClickToClose(true) a tap on the open surface closes it.
 */
public class SwipeLayout extends FrameLayout {
    private static final int DURATION = 200;

    public enum ShowMode {
        /** The bottom view stays in place under the surface. */
        LayDown,
        /** The bottom view is pulled in along with the surface. */
        PullOut
    }

    /**
     * A drag begins only when sideways movement exceeds this many pixels and also exceeds the
     * vertical movement.
     */
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private boolean clickToClose;
    private float downX, downY;
    /**
     * Offset when the gesture or drag began; a cancelled drag animates back to it.
     */
    private float startOffset;
    private boolean dragging;
    private boolean closeOnUp;
    /**
     * Pixels the surface is slid left: 0 when closed, the bottom width when open. Any positive
     * value counts as open, so a row left half-dragged is open.
     */
    private float offset;
    /**
     * Told by moveTo whenever the open state flips; set by code in this package.
     */
    RecyclerSwipeAdapter.ItemManger manager;
    int position = -1;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        apply();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void close() {
        close(true);
    }

    void close(boolean smooth) {
        moveTo(0, smooth);
    }

    void open(boolean smooth) {
        moveTo(bottomWidth(), smooth);
    }

    boolean isOpen() {
        return offset > 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After the usual layout the bottom view is moved to the right edge, keeping its top and
        // bottom: with a 1080 px row and a 240 px bottom view it spans 840 to 1080.
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int w = bottomView.getMeasuredWidth();
            bottomView.layout(right - left - w, bottomView.getTop(), right - left, bottomView.getBottom());
        }
        // Clamps an offset left from a wider bottom view, e.g. 300 becomes 240; this bypasses
        // moveTo, so the manager is not told.
        offset = Math.min(offset, bottomWidth());
        apply();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                // A tap on the uncovered surface of an open row closes it instead of clicking.
                closeOnUp = clickToClose && isOpen() && ev.getX() < getWidth() - offset;
                // Returning true takes the gesture from the children, so the tap reaches
                // onTouchEvent instead of a child's click.
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap that closes the row is no click; any other also reaches the row's own handler.
                return closeOnUp || super.onTouchEvent(ev) || swipeEnabled;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    // A finger moving left grows the offset: start 0, down at 500, finger at 380
                    // gives 120, then clamped to 0 through the bottom width.
                    float x = startOffset - (ev.getX() - downX);
                    moveTo(Math.max(0, Math.min(x, bottomWidth())), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // With a 240 px bottom view, release at 130 opens, at 120 or less closes.
                    if (offset > bottomWidth() / 2f) {
                        open(true);
                    } else {
                        close(true);
                    }
                } else if (closeOnUp) {
                    close(true);
                } else {
                    super.onTouchEvent(ev);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                if (dragging) {
                    moveTo(startOffset, true);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDrag(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        float dx = ev.getX() - downX;
        // Refuses when swiping is off, there is no bottom view, or the move is not clearly
        // sideways: dx 20 against dy 20 starts no drag.
        if (!swipeEnabled || getBottomView() == null || Math.abs(dx) <= touchSlop
                || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        dragging = true;
        // A drag is no press or click of the row.
        cancelLongPress();
        setPressed(false);
        // Offset and down point are re-read here so the row follows the finger from this point
        // without jumping by the slop distance.
        startOffset = offset;
        downX = ev.getX();
        // Stops the parent, such as a scrolling list, from taking the gesture back.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void moveTo(float target, boolean smooth) {
        boolean wasOpen = isOpen();
        offset = target;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.animate().cancel();
            if (smooth) {
                surface.animate().translationX(-target).setDuration(DURATION).start();
            } else {
                surface.setTranslationX(-target);
            }
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            bottomView.animate().cancel();
            // PullOut keeps the bottom view beside the surface: width 240 and target 0 give 240,
            // fully past the right edge; target 240 gives 0.
            float bottomX = showMode == ShowMode.PullOut ? bottomWidth() - target : 0;
            if (smooth) {
                bottomView.animate().translationX(bottomX).setDuration(DURATION).start();
            } else {
                bottomView.setTranslationX(bottomX);
            }
        }
        // Offset already holds the target even while the animation runs, so the report reflects
        // where the row is going.
        if (manager != null && wasOpen != isOpen()) {
            manager.onOpenChanged(this, isOpen());
        }
    }

    private void apply() {
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        if (surface != null) {
            surface.setTranslationX(-offset);
        }
        if (bottomView != null) {
            bottomView.setTranslationX(showMode == ShowMode.PullOut ? bottomWidth() - offset : 0);
        }
    }

    private int bottomWidth() {
        View bottomView = getBottomView();
        // Zero with fewer than two children, so open then stays at offset 0.
        return bottomView == null ? 0 : bottomView.getMeasuredWidth();
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }
}
