/*
 * Overrides only measuring: the height spec is replaced by an AT_MOST spec so the grid becomes as
 * tall as all its rows together and does not scroll by itself.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all its rows at full height, for use inside a scroll view or a list.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size makes GridView measure every row and sum their heights.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes unchanged; shifting by 2 keeps the size within the bits
        // MeasureSpec leaves for size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
