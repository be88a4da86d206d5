/*
 * Plain holder of button settings that MenuRow reads directly when it builds the button.
 */
package com.example.microcampus.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: background, width in pixels, title, title size in sp and
 * title colour.
 */
public class SwipeMenuItem {
    Drawable background;
    /**
     * A width of 0 or less lets the button wrap its title.
     */
    int width;
    String title;
    int titleSize = 14;
    /**
     * Defaults to 0, a fully transparent colour, until it is set.
     */
    int titleColor;

    /**
     * The context is not kept.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
