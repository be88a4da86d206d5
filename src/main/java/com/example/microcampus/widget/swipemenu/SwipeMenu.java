/*
 * Ordered list of buttons; MenuRow reads items directly and builds one button per item in this
 * order.
 */
package com.example.microcampus.widget.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a row of SwipeMenuListView is swiped left, in order; the first is
 * index 0 in OnMenuItemClickListener.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
