/*
 * Holds a badge's settings in package-private fields that BottomNavigationBar reads when it builds
 * the tab. The bar also stores the dot view here, and show and hide then toggle that view along
 * with the hidden flag.
 */
package com.example.microcampus.widget.bottomnavigation;

import android.view.View;

/**
 * Dot shown on a bottom tab. It may be shown or hidden before the bar is initialised; the state is
 * applied when the bar builds the tab.
 */
public class BadgeItem {
    /**
     * Colour resource id; 0 makes the bar paint the dot red.
     */
    int colorRes;
    /**
     * Width and height are in pixels; 0 or less means the bar's 8dp default.
     */
    int width;
    int height;
    boolean hideOnSelect;
    boolean hidden;
    /**
     * Null until the bar builds the tab.
     */
    View view;

    public BadgeItem setBackgroundColorResource(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public BadgeItem setWith(int width) {
        this.width = width;
        return this;
    }

    public BadgeItem setHight(int height) {
        this.height = height;
        return this;
    }

    public BadgeItem setHideOnSelect(boolean hideOnSelect) {
        this.hideOnSelect = hideOnSelect;
        return this;
    }

    public void show() {
        hidden = false;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        hidden = true;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
