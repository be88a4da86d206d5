/*
 * Keeps a fixed-length history of levels and draws it as bars. setItemCount sizes the array and
 * fills it with minLevel. updateBackward shifts the array one slot left and writes the new level,
 * rounded down and clamped, into the last slot. onDraw lays the bars out from the left padding,
 * each one level pixels tall around the vertical centre.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * Audio level bars: a row of itemCount bars, itemWidth wide and spacing apart, centred
 * vertically. updateBackward adds the newest level at the right end and shifts the older ones
 * left. A bar's height is its level rounded down to whole itemUnitHeight steps, kept between
 * minLevel and maxLevel.
 */
public class SpectrumView extends View {
    private static final int BAR_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int spacing;
    private int maxLevel;
    private int minLevel;
    private int itemWidth;
    /**
     * Its setter keeps this at 1 or more, because updateBackward divides by it.
     */
    private int itemUnitHeight = 1;
    private int[] levels = new int[0];

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(BAR_COLOR);
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        invalidate();
    }

    public void setMaxLevel(int maxLevel) {
        // Does not redraw; the new bound applies only to levels added later.
        this.maxLevel = maxLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
        // Resets the existing bars as well, not only future ones.
        Arrays.fill(levels, minLevel);
        invalidate();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        invalidate();
    }

    public void setItemUnitHeight(int itemUnitHeight) {
        this.itemUnitHeight = Math.max(1, itemUnitHeight);
    }

    public void setItemCount(int itemCount) {
        // Replaces the whole history, so earlier levels are lost; a negative count gives an empty
        // array.
        levels = new int[Math.max(0, itemCount)];
        Arrays.fill(levels, minLevel);
        invalidate();
    }

    public void updateBackward(int level) {
        // With no bars there is nothing to shift or store.
        if (levels.length == 0) {
            return;
        }
        // Drops the oldest level at index 0 to make room at the end.
        System.arraycopy(levels, 1, levels, 0, levels.length - 1);
        // Integer division rounds down: with itemUnitHeight 4, a level of 13 becomes 3 × 4 = 12.
        int height = level / itemUnitHeight * itemUnitHeight;
        // If maxLevel is still its default 0, or is below minLevel, the outer max wins and the bar
        // is minLevel.
        levels[levels.length - 1] = Math.max(minLevel, Math.min(maxLevel, height));
        // Uses postInvalidate rather than invalidate, so this method may be called from a thread
        // other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();
        for (int level : levels) {
            canvas.drawRect(left, centerY - level / 2f, left + itemWidth, centerY + level / 2f, paint);
            left += itemWidth + spacing;
        }
    }
}
