/*
 * Draws a circular progress ring in onDraw from one clamped percentage. A single stroke paint
 * draws the full gray circle first and then the coloured arc on top, starting at twelve o'clock;
 * setProgress stores the value and asks for a redraw.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage: a gray track with a coloured arc from the top, clockwise.
 */
public class CircleProgressBar extends View {
    private static final int TRACK_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF1E88E5;
    private static final float RING_WIDTH_DP = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is 6 dp turned into pixels; at density 2 that is 12 px.
        paint.setStrokeWidth(RING_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * @param progress percentage, 0 to 100; values outside are clamped
     */
    public void setProgress(double progress) {
        // Example: 130 becomes 100 and -5 becomes 0, so the sweep below stays between 0 and 360
        // degrees.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        // Moving the radius in by half the stroke keeps the whole ring inside the view; a 100 px
        // view with a 12 px stroke gets radius 44.
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(TRACK_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(PROGRESS_COLOR);
        // -90 degrees is the top of the circle; each percent is 3.6 degrees, so 50 sweeps 180
        // degrees clockwise.
        canvas.drawArc(oval, -90, (float) (progress * 3.6), false, paint);
    }
}
