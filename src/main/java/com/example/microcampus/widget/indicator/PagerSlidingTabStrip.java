/*
 * Shows a ViewPager's page titles as a horizontal row of TextView tabs inside a scroll view, with
 * an underline and a moving indicator bar beneath them. setViewPager builds the tabs and hooks a
 * page listener. The pager's scroll events update currentPosition and currentOffset, which both
 * scroll the strip and place the indicator in onDraw. Page selection recolours the tabs and calls
 * onTabSelected for subclasses. The styling setters change fields, then restyle or redraw the
 * existing tabs.
 */
package com.example.microcampus.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tabs showing the page titles of a ViewPager. A tap on a tab selects its page;
 * the indicator bar under the tabs follows the pager while it scrolls, and the selected tab's
 * text takes the selected colour. Tabs share out the width when they fit, otherwise they scroll.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TEXT_SP = 15;
    private static final int TAB_PADDING_DP = 12;
    private static final int INDICATOR_DP = 2;
    private static final int UNDERLINE_DP = 1;

    /**
     * Every child is a TextView built by setViewPager, and updateTabStyles casts them as such.
     */
    protected final LinearLayout tabsContainer;
    protected int textColor = Color.parseColor("#666666");
    protected int selectedTextColor = Color.parseColor("#E8312F");
    protected int underlineColor = 0x1A000000;
    /** 0 means the indicator takes the selected text colour. */
    private int indicatorColor;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * currentPosition and currentOffset follow the pager while it scrolls and drive the indicator.
     * selectedPosition is the settled page and drives the text colours.
     */
    private int currentPosition;
    private float currentOffset;
    private int selectedPosition;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The offset runs from 0 to 1 towards the next page, so the strip and the indicator
            // move continuously while the finger drags.
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only the settled page changes the text colours, not the drag in between.
            selectedPosition = position;
            updateTabStyles();
            onTabSelected(position);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the strip's width when the tabs are narrower,
        // and each tab's weight of 1 then shares out the spare room. When the tabs are wider, the
        // strip scrolls.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, which would leave out the underline and the
        // indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing first means repeated calls register the listener only once.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter, no tabs are built.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(TAB_PADDING_DP);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at tap time, so taps go to whichever pager was set last.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Indicator and colours start on the pager's current page with a zero offset, before any
        // scroll event arrives.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
        invalidate();
    }

    /**
     * Applies to all tabs at once.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTypeface(typeface, typefaceStyle);
            // Only the selected tab takes selectedTextColor; all others use textColor.
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    /**
     * Called when the pager settles on a new page.
     */
    protected void onTabSelected(int position) {
    }

    private void scrollToChild(int position, float offset) {
        // Example: a tab at left 300 and 100 wide, in a strip 400 wide, with offset 0.5, scrolls
        // to 300 + 50 − 150 = 200. HorizontalScrollView clamps values outside its scroll range.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the current tab in the middle of the strip.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // With no tabs, or a position left over from a pager with more pages, there is nothing to
        // draw.
        if (count == 0 || currentPosition >= count) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole tab container and not just the visible part, since drawing
        // happens in scrolled coordinates.
        canvas.drawRect(0, height - dp(UNDERLINE_DP), tabsContainer.getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between pages, both edges of the indicator interpolate towards the next tab. An offset
        // of 0.25 from a tab at 0–100 towards one at 100–250 gives 25–137.5.
        if (currentOffset > 0 && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // The indicator colour falls back to the selected text colour.
        paint.setColor(indicatorColor != 0 ? indicatorColor : selectedTextColor);
        canvas.drawRect(left, height - dp(INDICATOR_DP), right, height, paint);
    }

    protected int dp(float dp) {
        // Rounds to the nearest pixel: 1dp at density 1.5 gives 2.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
