/*
 * A ViewPager that lets neighboring pages show inside its padding. It orders its pages for drawing
 * by how far each page's horizontal center lies from the pager's center on screen, and recomputes
 * that order at the start of each drawing pass.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {


    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    private SparseArray<Integer> childIndex = new SparseArray<>();

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps pages outside the padded area visible at the edges.
        setClipToPadding(false);
        setOverScrollMode(ViewCompat.OVER_SCROLL_NEVER);

    }

    // Children nearest the center are drawn last, so they appear on top.
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (i == 0 || (childIndex.size() != childCount)) {
            childCenterXAbs.clear();
            childIndex.clear();
            int cx = getViewCenterX(this);
            for (int j = 0; j < childCount; j++) {
                int d = Math.abs(cx - getViewCenterX(this.getChildAt(j)));
                // Equal distances would overwrite each other's key, so a tie is bumped by one; for
                // example, distances 0, 300, 300 become 0, 300, 301.
                if (childIndex.get(d) != null) {
                    d++;
                }
                childCenterXAbs.add(d);
                childIndex.append(d, j);
            }
            Collections.sort(childCenterXAbs);

        }

        // Reading the sorted list from its end gives the farthest child first; with the keys
        // above, i=0 maps 301 to child 2 and i=2 maps 0 to child 0.
        return childIndex.get(childCenterXAbs.get(childCount - 1 - i));
    }

    private int getViewCenterX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + view.getWidth() / 2;
    }

}
