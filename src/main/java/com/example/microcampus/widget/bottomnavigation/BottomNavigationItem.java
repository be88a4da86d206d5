/*
 * Holds one tab's icons, title and badge in package-private fields that BottomNavigationBar reads
 * while building and selecting tabs.
 */
package com.example.microcampus.widget.bottomnavigation;

/**
 * One tab of the bottom bar: the icon shown when selected, the one shown otherwise, a title and an
 * optional badge.
 */
public class BottomNavigationItem {
    int activeIconRes;
    int inactiveIconRes;
    String title;
    BadgeItem badgeItem;

    public BottomNavigationItem(int activeIconRes, String title) {
        this.activeIconRes = activeIconRes;
        // Until setInactiveIconResource is called, both states show the same icon.
        this.inactiveIconRes = activeIconRes;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIconResource(int inactiveIconRes) {
        this.inactiveIconRes = inactiveIconRes;
        return this;
    }

    public BottomNavigationItem setBadgeItem(BadgeItem badgeItem) {
        this.badgeItem = badgeItem;
        return this;
    }
}
