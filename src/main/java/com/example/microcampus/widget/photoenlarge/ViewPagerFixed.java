/*
 * Wraps both of ViewPager's touch entry points in a catch, so the exception from a stale pointer
 * index ends just that one event.
 */
package com.example.microcampus.widget.photoenlarge;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages: a pinch that ends on a page can leave the pager with a pointer
 * index it no longer has, which ViewPager reports as IllegalArgumentException; such events are
 * dropped instead of crashing.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Does not intercept this event, so it goes on to the child.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reports this one event as not handled.
            return false;
        }
    }
}
