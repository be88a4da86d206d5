/*
 * Draws one dot per page of the bound ViewPager. setViewPager attaches a page listener that
 * records the selected index, and a data-set observer that redraws when the adapter changes.
 * onDraw reads the page count from the adapter on every draw, so the dots follow added or removed
 * pages. The row is centred horizontally, and vertically inside the padding.
 */
package com.example.microcampus.widget.bubblepagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page of a ViewPager, centred; the dot of the current page is larger and
 * coloured. It follows the pager and its adapter's changes.
 */
public class BubblePageIndicator extends View {
    private static final int RADIUS_DP = 3;
    private static final int SELECTED_RADIUS_DP = 4;
    private static final int GAP_DP = 8;
    private static final int COLOR = 0xFFCCCCCC;
    private static final int SELECTED_COLOR = 0xFFE8312F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /** The adapter that the observer is registered with, if any. */
    private PagerAdapter observed;
    /**
     * Index of the selected page, which gets the larger, coloured dot.
     */
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public BubblePageIndicator(Context context) {
        super(context);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removes first so the listener is not added twice when the same pager is set again.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // Unregisters from the previous adapter before registering with the current one, so only
        // one adapter triggers redraws.
        if (observed != null) {
            observed.unregisterDataSetObserver(observer);
            observed = null;
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            observed = adapter;
        }
        current = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        // Needs setViewPager first, since viewPager is used without a null check. Reading the item
        // back picks up the pager's clamping of out-of-range indexes.
        viewPager.setCurrentItem(item);
        current = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the larger selected dot plus vertical padding: 16 px plus padding at
        // density 2.
        int height = 2 * dp(SELECTED_RADIUS_DP) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Draws nothing without a pager, an adapter, or any pages.
        if (count == 0) {
            return;
        }
        // Distance between dot centres: at density 2, 2 × 6 + 16 = 28 px.
        float step = 2 * dp(RADIUS_DP) + dp(GAP_DP);
        // Shifts the first dot left by half the row so the row is centred: 3 dots in a 300 px view
        // sit at 122, 150 and 178.
        float x = getWidth() / 2f - step * (count - 1) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : COLOR);
            // All dots keep the same centre spacing, so the larger selected dot narrows the gaps
            // to its neighbours.
            canvas.drawCircle(x + i * step, y, dp(i == current ? SELECTED_RADIUS_DP : RADIUS_DP), paint);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
