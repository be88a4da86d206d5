/*
 * Draws a list as a vertical wheel whose whole scroll state is one pixel offset. Touch moves
 * change that offset directly, a Scroller animates it after release, and computeScroll copies the
 * animation into it until onSettled snaps it to a whole item and updates selectedPosition. Drawing
 * works out every item's place and fade from the offset alone, so offset and selectedPosition
 * agree only at rest. Sizes come from the text paint set up in the constructor, which must happen
 * before measuring and drawing.
 */
package com.example.microcampus.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items (shown with String.valueOf). The item in the middle is the selected one;
 * it can be framed by two lines (setIndicator). Dragging or flinging scrolls the wheel, which
 * then settles on an item and reports it to the OnItemSelectedListener if it changed.
 * setSelectedItemPosition moves the wheel without reporting.
 */
public class WheelPicker extends View {
    /**
     * Half of it, rounded down to 3, sets how many items onDraw tries on each side of the middle;
     * the measured height fits exactly this many rows.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final int TEXT_SP = 18;
    private static final int ITEM_SPACE_DP = 16;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFE5E5E5;
    private static final int SETTLE_MS = 250;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int minFling;
    private final int maxFling;
    private List<?> data = new ArrayList<>();
    private VelocityTracker tracker;
    private OnItemSelectedListener listener;
    private boolean indicator;
    private int selectedPosition;
    /** How far the wheel has turned, in pixels: position * itemHeight when at rest. */
    private int offset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SP, getResources().getDisplayMetrics()));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // One row is the text's ascent-to-descent height plus 16dp of spacing rounded to whole
        // pixels; every offset, snap and bound is a multiple of it.
        itemHeight = fm.descent - fm.ascent
                + (int) (ITEM_SPACE_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /**
     * Replaces the items, keeping the selected position when the new list is long enough and
     * otherwise moving to its last item.
     */
    public void setData(List<?> data) {
        // A null list becomes an empty one, so the size, isEmpty and get calls here and in drawing
        // never meet null.
        this.data = data == null ? new ArrayList<>() : data;
        // Re-clamps the old position to the new size, e.g. position 5 with a three-item list
        // becomes 2, and resets offset without calling the listener.
        setSelectedItemPosition(selectedPosition);
        // The measured width depends on the widest item, so new data needs a new layout.
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        // For an empty list the upper bound is -1, so the result is 0.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        // Stops any fling or settle so computeScroll cannot overwrite the offset set next or
        // report an item afterwards.
        scroller.forceFinished(true);
        offset = selectedPosition * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the text is centred vertically on y instead of sitting on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Only items within three rows of the middle are tried, plus one more on each side for
        // partly shown rows; with offset 5 * itemHeight that is indexes 1 to 9.
        int first = offset / itemHeight - VISIBLE_ITEMS / 2 - 1;
        int last = offset / itemHeight + VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, first); i <= last && i < data.size(); i++) {
            // At rest offset equals position * itemHeight, which puts the selected item exactly at
            // the centre.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance >= half) {
                continue;
            }
            // Only the item within half a row of the centre gets the darker colour; setColor also
            // resets alpha, which is why the fade is applied after it.
            paint.setColor(distance < itemHeight / 2f ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            // Items fade out towards the top and bottom edges.
            paint.setAlpha((int) (255 * (1 - distance / half)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, paint);
        }
        if (indicator) {
            // The indicator colour is opaque, so this also undoes the fade left by the last item
            // drawn.
            paint.setColor(INDICATOR_COLOR);
            float stroke = getResources().getDisplayMetrics().density;
            // Two strips one dp thick (density in pixels) lie just inside the top and bottom edges
            // of the middle row.
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + stroke, paint);
            canvas.drawRect(0, centerY + itemHeight / 2f - stroke, getWidth(), centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items nothing can scroll, so the event is refused and stays with the parents.
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over a drag that starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastY);
                // A finger moving down lowers offset, bringing earlier items to the middle; clamp
                // stops at the first and last item.
                offset = clamp(offset - dy);
                // Adds only the whole pixels that were used, so the leftover fraction counts
                // towards the next move instead of being lost.
                lastY += dy;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) tracker.getYVelocity();
                // A cancelled gesture never flings; it only settles onto the nearest item.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFling) {
                    // Velocity is negated because offset grows opposite to the finger; the fling
                    // is bounded to 0..maxOffset.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    // Moves the fling's end onto a whole row so it stops centred on an item.
                    scroller.setFinalY(nearest(scroller.getFinalY()));
                } else {
                    // Eases from the current offset to the nearest row over SETTLE_MS.
                    scroller.startScroll(0, offset, 0, nearest(offset) - offset, SETTLE_MS);
                }
                // The tracker is released after every gesture; the next ACTION_DOWN obtains a new
                // one.
                tracker.recycle();
                tracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // When the animation has just ended, the final position is rounded and reported before
            // the last redraw.
            if (scroller.isFinished()) {
                onSettled();
            }
            invalidate();
        }
    }

    private void onSettled() {
        // Rounds to the nearest row and clamps into the list, e.g. offset 170 with itemHeight 60
        // gives 2.83, so position 3 and offset 180.
        int position = Math.max(0, Math.min(Math.round(offset / (float) itemHeight), data.size() - 1));
        offset = position * itemHeight;
        // Only a changed position is reported, so settling back on the same item stays silent.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    private int nearest(int y) {
        // Rounds to a whole row, then clamps: y 95 with itemHeight 60 gives 1.58, rounded to row
        // 2, so 120.
        return clamp(Math.round(y / (float) itemHeight) * itemHeight);
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(y, maxOffset()));
    }

    private int maxOffset() {
        // The furthest offset centres the last item; it is 0 for lists of one item or none.
        return Math.max(0, data.size() - 1) * itemHeight;
    }
}
