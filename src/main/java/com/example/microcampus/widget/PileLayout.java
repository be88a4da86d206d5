/*
 * Measures each child with the parent's specs and sums widths where every child after the first
 * adds only w - w / 3; the height is the tallest child's. onLayout steps through the children with
 * the same advance and gives a zero rectangle to any child whose right edge would pass the inner
 * right edge.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of overlapping views (enrolled members' avatars): each child starts a third of its
 * width before the previous one ends, later children on top. Children that would not fit in the
 * width are left out.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Three children 90 px wide need 90 + 60 + 60 = 210 px.
            width += i == 0 ? w : w - w / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (left + w > right) {
                // A zero rectangle at the origin hides the child without removing it; left is not
                // advanced, so a later, narrower child may still fit.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + child.getMeasuredHeight());
            left += w - w / 3;
        }
    }
}
