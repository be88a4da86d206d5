/*
 * Clips an ImageView's drawing to a rounded rectangle. onDraw rebuilds a path the size of the view
 * on every frame and lets ImageView draw inside it. The Path and RectF are fields reused on each
 * draw.
 */
package com.example.microcampus.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (5dp unless
 * setCornerRadius gives another radius in pixels).
 */
public class RoundedImageView extends ImageView {
    private static final float DEFAULT_RADIUS_DP = 5f;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 5dp default is turned into pixels here, while setCornerRadius takes pixels directly.
        cornerRadius = DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so a change of size needs no extra hook.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore keep the clip to this image's drawing and hand the canvas back
        // unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
