/*
 * Draws a one-pixel separator under each list row. getItemOffsets reserves a DIVIDER_HEIGHT gap
 * below every item, and onDraw fills that gap with a rectangle for each child currently laid out,
 * spanning the list's width inside its horizontal padding.
 */
package com.example.microcampus.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel gray divider under every row of a vertical list.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    private static final int DIVIDER_HEIGHT = 1;

    private final Paint paint = new Paint();

    public RecyclerViewItemDecoration() {
        paint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last, so the list also ends with a divider.
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts below the child's bottom margin, because that is where the reserved gap
            // begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, paint);
        }
    }
}
