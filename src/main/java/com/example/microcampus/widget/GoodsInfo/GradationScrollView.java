/*
 * Adds no behaviour to ScrollView: both constructors only pass through, so it measures, scrolls
 * and handles touches exactly as ScrollView.
 */
package com.example.microcampus.widget.GoodsInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The goods page's scrolling top part, inside a ScrollViewContainer.
 */
public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
