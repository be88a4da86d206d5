/*
 * Reveals a newly set bitmap by clipping drawing to a strip that widens from the left edge.
 * setImageBitmap starts a ValueAnimator that moves fraction from 0 to 1 over DURATION_MS, and each
 * update triggers a redraw. onDraw then clips the canvas to that fraction of the width before the
 * normal ImageView drawing runs.
 */
package com.example.microcampus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws a newly set bitmap progressively from left to right, as if rendering it
 * (the tick shown after a successful sign-in).
 */
public class RenderingView extends ImageView {
    private static final long DURATION_MS = 600;

    /**
     * Starts at 1 so that images set by other means are drawn in full; only setImageBitmap
     * animates.
     */
    private float fraction = 1f;
    private ValueAnimator animator;

    public RenderingView(Context context) {
        super(context);
    }

    public RenderingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Cancels any earlier reveal so that two animators never write to fraction at the same
        // time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // For a 200 px wide view at fraction 0.25, only the left 50 px of the image are drawn.
        canvas.clipRect(0, 0, getWidth() * fraction, getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
