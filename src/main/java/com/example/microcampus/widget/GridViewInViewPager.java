/*
 * Only passes both constructors to ViewPager and overrides nothing, so paging, measuring and touch
 * handling are ViewPager's own.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose pages hold grids (the filter pages of the partake screen).
 */
public class GridViewInViewPager extends ViewPager {

    public GridViewInViewPager(Context context) {
        super(context);
    }

    public GridViewInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
