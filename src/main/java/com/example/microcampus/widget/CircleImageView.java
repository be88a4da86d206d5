/*
 * An ImageView that draws its picture only inside a circle. onDraw rebuilds a circular clip path
 * from the current size and lets ImageView draw within it, and the constructor forces centre-crop
 * scaling so the picture covers the whole circle.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to the largest circle that fits its centre, for avatars. The picture is
 * centre-cropped so it fills the circle.
 */
public class CircleImageView extends ImageView {
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the superclass reads XML attributes, so a scaleType given in layout is
        // replaced by centre-crop.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // Example: a 100x60 view gets centre (50, 30) and radius 30, so the shorter side decides
        // the circle.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore keep the clip from applying to anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
