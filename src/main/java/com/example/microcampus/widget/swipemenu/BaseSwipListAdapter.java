/*
 * By default every row may swipe; override getSwipEnableByPosition to return false for rows that
 * must stay closed.
 */
package com.example.microcampus.widget.swipemenu;

import android.widget.BaseAdapter;

/**
 * Adapter for SwipeMenuListView that can refuse the swipe menu for some rows.
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
