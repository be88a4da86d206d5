/*
 * Overrides only interception: ViewPager's own check runs as usual, and an
 * IllegalArgumentException from it is caught and treated as not intercepting, so the touch stays
 * with the page; onTouchEvent is not wrapped.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pictures. A multi-touch zoom can make ViewPager's own touch handling
 * throw "pointerIndex out of range"; such an event is dropped instead.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
