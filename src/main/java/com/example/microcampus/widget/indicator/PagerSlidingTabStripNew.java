/*
 * Adds colour setters that take resource ids and red badge dots to the tab strip. setMsgToast adds
 * or removes a tab index in a set, and onDraw draws a dot beside each listed tab's title after the
 * base strip has drawn. onTabSelected clears the dot of the page the pager settles on.
 */
package com.example.microcampus.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * PagerSlidingTabStrip that takes its colours as resource ids and can mark tabs with a red dot
 * (setMsgToast); a tab's dot goes away when its page is selected.
 */
public class PagerSlidingTabStripNew extends PagerSlidingTabStrip {
    private static final int DOT_COLOR = 0xFFFF3B30;
    private static final int DOT_RADIUS_DP = 3;

    private final Set<Integer> dots = new HashSet<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStripNew(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(DOT_COLOR);
    }

    public void setUnderlineColorResource(int colorRes) {
        // underlineColor is only read in onDraw, so a redraw is enough.
        underlineColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedTextColorResource(int colorRes) {
        // Goes through the base setter so the selected tab is recoloured as well.
        setSelectedTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTextColorResource(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabStyles();
    }

    public void setMsgToast(int index, boolean show) {
        if (show) {
            // A set, so marking the same tab twice keeps a single entry.
            dots.add(index);
        } else {
            dots.remove(index);
        }
        invalidate();
    }

    @Override
    protected void onTabSelected(int position) {
        // Redraws only when a dot was actually removed.
        if (dots.remove(position)) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dp(DOT_RADIUS_DP);
        for (int index : dots) {
            // Indices past the last tab are kept but not drawn, so they appear once enough tabs
            // exist.
            if (index >= tabsContainer.getChildCount()) {
                continue;
            }
            // Drawn just above the top right corner of the title text.
            TextView tab = (TextView) tabsContainer.getChildAt(index);
            // x is the tab's centre plus half the text width plus one radius, which puts the dot's
            // left edge at the end of the centred title. y is half the text size above the middle
            // of the tab's height.
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float x = (tab.getLeft() + tab.getRight()) / 2f + textWidth / 2f + radius;
            float y = tab.getHeight() / 2f - tab.getTextSize() / 2f;
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }
}
