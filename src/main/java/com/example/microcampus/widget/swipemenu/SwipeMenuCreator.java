/*
 * Called once for each new MenuRow, to add buttons to an empty menu.
 */
package com.example.microcampus.widget.swipemenu;

/**
 * Fills the menu of each row of SwipeMenuListView.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
