/*
 * Bottom tab bar built in two steps. addItem collects BottomNavigationItem objects, and initialise
 * turns each one into a tab view: an icon and title in a column, plus an optional badge dot,
 * inside a horizontal container with equal weights. select repaints icons and title colours for
 * all tabs and, for taps only, tells the listener which tab was selected, unselected or
 * reselected. Colours and items set after initialise show only after the next initialise or
 * select.
 */
package com.example.microcampus.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: equal-width tabs, each an icon over a title with an optional badge dot. Items are
 * added with addItem(...), then initialise() builds the tabs. Taps are reported through
 * OnTabSelectedListener. Only the fixed mode with a static background is drawn.
 */
public class BottomNavigationBar extends FrameLayout {
    private static final int ICON_DP = 24;
    private static final int TEXT_SP = 12;
    private static final int PADDING_DP = 6;

    /**
     * Runs parallel to tabs: index i in both lists refers to the same tab.
     */
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private final LinearLayout container;
    private int activeColor = Color.parseColor("#333333");
    private int inActiveColor = Color.parseColor("#999999");
    private int firstSelectedPosition = 0;
    /**
     * -1 means nothing is selected yet, which stops select from reporting an unselected tab.
     */
    private int selectedPosition = -1;
    private OnTabSelectedListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only the fixed mode is drawn (every tab shows its title), so the mode is not stored.
     */
    public void setMode(int mode) {
    }

    /**
     * Only the static background is drawn, so the style is not stored.
     */
    public void setBackgroundStyle(int backgroundStyle) {
    }

    public void setActiveColor(int colorRes) {
        // Takes a resource id and resolves it now; tabs that are already built change colour on
        // the next select.
        activeColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setInActiveColor(int colorRes) {
        inActiveColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setBarBackgroundColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int position) {
        firstSelectedPosition = position;
        return this;
    }

    /**
     * Also resets firstSelectedPosition, so a rebuilt bar starts at tab 0 unless it is set again.
     */
    public void clearAll() {
        container.removeAllViews();
        items.clear();
        tabs.clear();
        selectedPosition = -1;
        firstSelectedPosition = 0;
    }

    /**
     * Builds one tab per item and selects the first position without calling the listener.
     */
    public void initialise() {
        container.removeAllViews();
        tabs.clear();
        // Reset so that the initial select below counts as a new selection.
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            View tab = buildTab(items.get(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            tabs.add(tab);
            // Width 0 with weight 1 gives every tab the same width.
            container.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An out-of-range first position leaves no tab selected; because icons are set only in
        // select, the tabs then show no icon.
        if (firstSelectedPosition >= 0 && firstSelectedPosition < items.size()) {
            select(firstSelectedPosition, false);
        }
    }

    private View buildTab(BottomNavigationItem item) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(0, dp(PADDING_DP), 0, dp(PADDING_DP));
        ImageView icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams(dp(ICON_DP), dp(ICON_DP)));
        TextView title = new TextView(context);
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP);
        title.setSingleLine();
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        BadgeItem badge = item.badgeItem;
        if (badge != null) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(badge.colorRes != 0 ? ContextCompat.getColor(context, badge.colorRes) : Color.RED);
            dot.setBackground(shape);
            // Uses the badge size as pixels, with dp(8) as the default.
            int w = badge.width > 0 ? badge.width : dp(8);
            int h = badge.height > 0 ? badge.height : dp(8);
            LayoutParams lp = new LayoutParams(w, h, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Shifted half an icon to the right, so the dot sits on the icon's top right corner.
            lp.leftMargin = dp(ICON_DP / 2);
            lp.topMargin = dp(PADDING_DP);
            tab.addView(dot, lp);
            // Lets the badge's show and hide act on this view later.
            badge.view = dot;
            // Applies any show or hide call made before the tab existed.
            dot.setVisibility(badge.hidden ? View.GONE : View.VISIBLE);
        }
        return tab;
    }

    private void select(int position, boolean notify) {
        int old = selectedPosition;
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean active = i == position;
            BottomNavigationItem item = items.get(i);
            // Relies on the layout from buildTab: the column is the tab's first child, with the
            // icon and title at indexes 0 and 1.
            LinearLayout column = (LinearLayout) ((FrameLayout) tabs.get(i)).getChildAt(0);
            ((ImageView) column.getChildAt(0)).setImageResource(active ? item.activeIconRes : item.inactiveIconRes);
            ((TextView) column.getChildAt(1)).setTextColor(active ? activeColor : inActiveColor);
            // Hides the badge on selection; it stays hidden until show is called.
            if (active && item.badgeItem != null && item.badgeItem.hideOnSelect) {
                item.badgeItem.hide();
            }
        }
        // initialise passes notify false, so the first selection never reaches the listener.
        if (!notify || listener == null) {
            return;
        }
        // Tapping the selected tab reports only a reselect. After initialise with first position
        // 0, a tap on tab 2 reports onTabUnselected(0) and then onTabSelected(2).
        if (old == position) {
            listener.onTabReselected(position);
        } else {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(position);
        }
    }

    private int dp(int dp) {
        // Adds 0.5 to round to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
