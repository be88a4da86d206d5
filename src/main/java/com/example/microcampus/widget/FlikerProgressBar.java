/*
 * A horizontal progress bar drawn from one percentage. onDraw strokes a pill-shaped outline, fills
 * the same shape clipped to the progress width, and writes the rounded percentage centred in the
 * bar. A single paint is reused, so its style and colour are set again before each step, and
 * setProgress only clamps the value and asks for a redraw.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar: an outlined rounded bar, filled from the left up to the progress, with
 * the percentage written in its middle.
 */
public class FlikerProgressBar extends View {
    private static final int BAR_COLOR = 0xFFFF9800;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final float TEXT_SP = 12f;
    private static final float BORDER_DP = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size uses scaledDensity, so it follows the user's font scale as well as screen
        // density.
        paint.setTextSize(TEXT_SP * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress percentage, 0 to 100; values outside are clamped
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = BORDER_DP * getResources().getDisplayMetrics().density;
        float w = getWidth();
        float h = getHeight();
        // Half the height as corner radius gives fully round ends.
        float radius = h / 2f;
        paint.setColor(BAR_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        // The stroke is centred on its path, so insetting by half the border keeps the outline
        // fully inside the view.
        rect.set(border / 2f, border / 2f, w - border / 2f, h - border / 2f);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // Example: width 300 and progress 40 clip at x = 120; the fill keeps its round left end
        // and is cut straight on the right.
        canvas.clipRect(0, 0, w * progress / 100f, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();

        paint.setColor(TEXT_COLOR);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive; with h 40, ascent -11 and descent 3 the
        // baseline is 20 - (-4) = 24, which centres the glyphs vertically.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        // Drawn with the fill style left from the step above; 39.6 shows as "40%".
        canvas.drawText(Math.round(progress) + "%", w / 2f, baseline, paint);
    }
}
