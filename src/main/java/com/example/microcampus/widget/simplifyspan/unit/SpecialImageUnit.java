/*
 * Holds what SimplifySpanBuild needs to wrap a bitmap in a drawable: a context for its resources,
 * the bitmap and the drawn size. Gravity is the one field that can change later.
 */
package com.example.microcampus.widget.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Picture appended by SimplifySpanBuild, drawn at width x height pixels. Gravity 2 centres it on
 * the text line; any other value aligns it with the bottom of the line.
 */
public class SpecialImageUnit {
    /**
     * SimplifySpanBuild compares gravity against this value to choose the centred span.
     */
    public static final int GRAVITY_CENTER = 2;

    private final Context context;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    /**
     * Defaults to 0, which means bottom alignment.
     */
    private int gravity;

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height) {
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGravity() {
        return gravity;
    }
}
