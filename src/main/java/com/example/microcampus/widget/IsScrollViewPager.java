/*
 * Gates ViewPager's touch handling behind one flag: while canScroll is false the intercept and
 * touch callbacks return false without calling ViewPager, so drags never change page and touches
 * stay with the pages.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still works while it is off.
 */
public class IsScrollViewPager extends ViewPager {
    private boolean canScroll = true;

    public IsScrollViewPager(Context context) {
        super(context);
    }

    public IsScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: ViewPager's own interception is not even run while swiping is off.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
