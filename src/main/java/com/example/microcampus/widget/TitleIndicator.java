/*
 * Tab strip that mirrors a ViewPager. setViewPager registers pageListener, takes titles from the
 * adapter unless setTitleList was called, rebuilds one TextView per title in tabsLayout and
 * colours the current tab. While the pager scrolls, onPageScrolled stores currentPosition and
 * positionOffset, scrolls the strip to keep that tab centred, and redraws. dispatchDraw then
 * paints the underline and red dots over the tabs from those two fields. Page callbacks are also
 * passed on to an optional MyOnPageChangeListener.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.entity.TitleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page (titles from setTitleList, or else
 * from the adapter's page titles), the current tab in red with a red line under it that follows
 * the swipe. Tapping a tab shows its page unless setCannotClickTitle(true). Tabs whose entity has
 * unseen items (setRedTip) carry a red dot.
 */
public class TitleIndicator extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFFE8312F;
    private static final float TEXT_SP = 15f;
    private static final float TAB_PADDING_DP = 15f;
    private static final float LINE_DP = 2f;
    private static final float DOT_DP = 3f;

    private final LinearLayout tabsLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final List<String> titles = new ArrayList<>();
    private final List<Boolean> redTips = new ArrayList<>();
    /**
     * Set once setTitleList runs and never cleared, so later setViewPager calls keep those titles
     * instead of the adapter's.
     */
    private boolean hasTitleList;
    private ViewPager viewPager;
    private MyOnPageChangeListener myListener;
    private boolean cannotClickTitle;
    /**
     * Index of the left-hand page during a swipe; positionOffset is how far the swipe has moved
     * towards the next page, from 0 to 1.
     */
    private int currentPosition;
    private float positionOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            currentPosition = position;
            positionOffset = offset;
            scrollToTab();
            invalidate();
            if (myListener != null) {
                myListener.onPageScrolled(position, offset, offsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the text colour changes here; the underline follows onPageScrolled.
            updateTabColors(position);
            if (myListener != null) {
                myListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (myListener != null) {
                myListener.onPageScrollStateChanged(state);
            }
        }
    };

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // When the tabs are narrower than the strip, the tabs layout is stretched to the full
        // width and their weights share the extra space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        paint.setColor(SELECTED_COLOR);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, pager.getCurrentItem());
    }

    public void setViewPager(ViewPager pager, int position) {
        // Detaches from any previous pager so that only one pager drives the strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        if (!hasTitleList) {
            titles.clear();
            PagerAdapter adapter = pager.getAdapter();
            // A pager without an adapter gives no titles, and therefore no tabs.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A null page title becomes an empty tab instead of failing in toString.
                titles.add(title == null ? "" : title.toString());
            }
        }
        buildTabs();
        // The pager clamps the position to its pages; reading getCurrentItem back gives the index
        // actually shown.
        pager.setCurrentItem(position, false);
        currentPosition = pager.getCurrentItem();
        positionOffset = 0;
        // Colours the tabs that buildTabs just created, so buildTabs must run first.
        updateTabColors(currentPosition);
    }

    public void setMyOnPageChangeListener(MyOnPageChangeListener listener) {
        this.myListener = listener;
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setTitleList(ArrayList<TitleEntity> titleList) {
        hasTitleList = true;
        titles.clear();
        for (TitleEntity entity : titleList) {
            // A null name shows as an empty tab.
            titles.add(entity.getName() == null ? "" : entity.getName());
        }
        buildTabs();
        // Without a pager, setViewPager applies the colours later.
        if (viewPager != null) {
            updateTabColors(viewPager.getCurrentItem());
        }
    }

    /**
     * Marks each tab whose entity has a notSeeNum other than empty or "0".
     */
    public void setRedTip(ArrayList<TitleEntity> titleList) {
        // Entries are matched to tabs by position; when drawing, entries beyond the tab count are
        // ignored.
        redTips.clear();
        for (TitleEntity entity : titleList) {
            redTips.add(!TextUtils.isEmpty(entity.getNotSeeNum()) && !"0".equals(entity.getNotSeeNum()));
        }
        invalidate();
    }

    public void setCannotClickTitle(boolean cannotClickTitle) {
        this.cannotClickTitle = cannotClickTitle;
    }

    private void buildTabs() {
        // Removes the old tabs, together with their click listeners.
        tabsLayout.removeAllViews();
        int padding = (int) (TAB_PADDING_DP * density);
        for (int i = 0; i < titles.size(); i++) {
            // Copied to a final local so that each listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so setCannotClickTitle also affects tabs that already
                    // exist.
                    if (!cannotClickTitle && viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : TEXT_COLOR);
        }
    }

    private void scrollToTab() {
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab != null) {
            // Places the tab's current scroll point at the centre of the strip: a tab at left 300
            // and 100 wide, with offset 0.5, in a 400 px strip gives 300 + 50 - 150 = 200.
            int x = (int) (tab.getLeft() + positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Math.max keeps x from going negative; HorizontalScrollView.scrollTo limits the right
            // end to the content width.
            scrollTo(Math.max(0, x), 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws after the children so that the line and dots sit on top of the tabs.
        super.dispatchDraw(canvas);
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // The line moves from the current tab towards the next one as the page is swiped.
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsLayout.getChildAt(currentPosition + 1);
        if (next != null && positionOffset > 0) {
            // Blends both edges linearly: with the current tab at 0..100, the next at 100..220 and
            // offset 0.5, the line runs from 50 to 160.
            left += positionOffset * (next.getLeft() - left);
            right += positionOffset * (next.getRight() - right);
        }
        // The line covers the bottom LINE_DP of the strip, in the selected colour.
        canvas.drawRect(left, getHeight() - LINE_DP * density, right, getHeight(), paint);
        float dot = DOT_DP * density;
        for (int i = 0; i < redTips.size() && i < tabsLayout.getChildCount(); i++) {
            if (redTips.get(i)) {
                View t = tabsLayout.getChildAt(i);
                // Centres the dot one radius to the right of where the text ends, a quarter of the
                // way down the tab, using the same paint as the line.
                canvas.drawCircle(t.getRight() - t.getPaddingRight() + dot, t.getHeight() / 4f, dot, paint);
            }
        }
    }

    public interface MyOnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
