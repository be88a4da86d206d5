/*
 * Keeps the horizontal scroll position in offset instead of scrolling the view: onLayout places
 * the children edge to edge starting offset pixels left of the padding, so each drag or fling step
 * clamps offset and requests a new layout. The GestureDetector, fed from dispatchTouchEvent, turns
 * drags into offset changes, flings into an OverScroller animation stepped in computeScroll, and
 * taps into performItemClick for the row under the finger. contentWidth is set in onLayout and
 * bounds offset through maxOffset, so the limits are those of the last layout.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * List laid out left to right, scrolled by dragging or flinging. All rows are created at once
 * (the lists it shows are short: picked photos, folder crumbs), and rebuilt when the adapter's
 * data changes. A tap on a row goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * 0 shows the first row at the left padding; kept between 0 and maxOffset.
     */
    private int offset;
    /**
     * Sum of the children's measured widths; rows have no gaps between them.
     */
    private int contentWidth;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final Rect hitRect = new Rect();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so offset grows and the rows
                // shift left.
                scrollToOffset(offset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a rightward fling must lower offset; the fling is
                // bounded to 0 through maxOffset.
                scroller.fling(offset, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position because rebuild adds the rows in adapter
                // order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hitRect);
                    if (hitRect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at its first row.
        offset = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * This list has no selection; the call is ignored.
     */
    @Override
    public void setSelection(int position) {
    }

    /**
     * Drops every child and asks the adapter for each row with no reusable view; a row without
     * layout params gets wrap-content width and match-parent height.
     */
    private void rebuild() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout avoids one layout request per row; a single request follows the
                // loop.
                addViewInLayout(child, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is measured exactly; wrap-content and match-parent widths are
            // unspecified, so each row takes its natural width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Height follows the parent's spec minus the vertical padding.
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(widthSpec, heightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Width is the spec's size, or the minimum width when unspecified; it never depends on the
        // rows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Clamped again because content or width may have shrunk: with contentWidth 500 and an
        // inner width of 300, maxOffset is 200, so an offset of 350 becomes 200.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        int left = getPaddingLeft() - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int maxOffset() {
        // Zero when all rows fit, which disables dragging and flinging.
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollToOffset(int newOffset) {
        newOffset = Math.max(0, Math.min(newOffset, maxOffset()));
        // No layout is requested when the clamped value is unchanged, e.g. dragging past either
        // end.
        if (newOffset != offset) {
            offset = newOffset;
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        // Each step of the fling goes through the same clamped offset update.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Rows still get their own touches (e.g. a delete button); the gestures scroll the list
        // and report taps on whole rows.
        boolean handled = super.dispatchTouchEvent(ev);
        // Both the rows and the gestures see every event; the event counts as handled if either
        // took it.
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
