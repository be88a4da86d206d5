/*
 * Draws a horizontal line under every item of a vertically laid out RecyclerView. The Builder
 * collects the thickness, the side insets and a colour resolved from a resource, and build()
 * copies them into final fields. getItemOffsets reserves a strip of that thickness below each
 * item, and onDraw paints into the same strip, so both rely on the one size value.
 */
package com.example.microcampus.utils.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表每一项下方的分割线
 * 用法：new HorizontalDividerItemDecoration.Builder(context).size(3).margin(left, right).colorResId(R.color.x).build()
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Line thickness in pixels; it is both the gap reserved under each item and the height of the
     * painted rectangle.
     */
    private final int size;
    private final int leftMargin;
    private final int rightMargin;
    private final Paint paint = new Paint();

    private HorizontalDividerItemDecoration(Builder builder) {
        size = builder.size;
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        // The colour is fixed here; if colorResId was never called it stays 0, which is fully
        // transparent, so the gap is reserved but nothing visible is drawn.
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the bottom gap, the last one included, so a line also appears below the
        // final item.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: width 1080, no padding, margin(30, 30) gives left 30 and right 1050, the same
        // for every row.
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts below the child's bottom margin and follows its translationY, so the line
            // moves with items that are being animated.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to a one-pixel line when size() is not called.
         */
        private int size = 1;
        private int leftMargin;
        private int rightMargin;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /* 线的高度（像素） */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /* 线左右两端空出的像素 */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder colorResId(int colorResId) {
            // Needs the context given to the constructor; the colour is resolved immediately, not
            // at build time.
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
