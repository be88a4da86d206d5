/*
 * Progress ring with its percentage shown as text. The outer FrameLayout stacks a
 * CircularProgressBar and a centred TextView. Its setMax and setProgress pass the value to the
 * ring and then rewrite the text from the ring's getRate, so the text and the arc use the same
 * whole percentage. The ring draws a full track circle, then a clockwise arc from the top that
 * sweeps 3.6 degrees per percent.
 */
package com.example.microcampus.widget.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Progress ring with the rate ("87%") written in its middle. The ring itself, returned by
 * getCircularProgressBar, takes its colours and width.
 */
public class RateTextCircularProgressBar extends FrameLayout {
    private final CircularProgressBar circularProgressBar;
    private final TextView rateText;

    public RateTextCircularProgressBar(Context context) {
        this(context, null);
    }

    public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circularProgressBar = new CircularProgressBar(context);
        // Full width with wrap-content height, so the ring is at most 36dp tall and draws its
        // circle within its smaller side.
        addView(circularProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rateText = new TextView(context);
        addView(rateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Sets the initial "0%" text.
        updateText();
    }

    public CircularProgressBar getCircularProgressBar() {
        return circularProgressBar;
    }

    public void setMax(int max) {
        circularProgressBar.setMax(max);
        updateText();
    }

    public void setProgress(int progress) {
        circularProgressBar.setProgress(progress);
        updateText();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(int size) {
        rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int color) {
        rateText.setTextColor(color);
    }

    private void updateText() {
        // Only the wrapper setters call this; calling setMax or setProgress directly on the ring
        // from getCircularProgressBar does not update the text.
        rateText.setText(circularProgressBar.getRate() + "%");
    }

    /**
     * The ring: a track circle in the background colour and an arc in the primary colour from
     * the top, clockwise, for progress / max of the turn. Without an exact size it is 36dp
     * across.
     */
    public static class CircularProgressBar extends View {
        private static final float DEFAULT_SIZE_DP = 36f;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private int backgroundColor = 0xFFF2F2F2;
        private int primaryColor = 0xFF27AE60;
        private int max = 100;
        private int progress;

        public CircularProgressBar(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            // Default stroke of 2dp; setCircleWidth replaces it with a width in pixels.
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        /**
         * Sets the colour of the ring's track (the view itself has no background fill).
         */
        @Override
        public void setBackgroundColor(int color) {
            backgroundColor = color;
            invalidate();
        }

        public void setPrimaryColor(int color) {
            primaryColor = color;
            invalidate();
        }

        public void setCircleWidth(int width) {
            paint.setStrokeWidth(width);
            invalidate();
        }

        public void setMax(int max) {
            this.max = max;
            invalidate();
        }

        public void setProgress(int progress) {
            this.progress = progress;
            invalidate();
        }

        int getRate() {
            // Integer percentage, truncated and clamped to 0..100: progress 3 of max 7 gives 300 /
            // 7 = 42, and a max of 0 or less gives 0.
            return max > 0 ? Math.max(0, Math.min(100, progress * 100 / max)) : 0;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
            // Uses 36dp unless the parent's measure spec fixes the size or caps it lower.
            setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Subtracts the stroke width so the stroke's outer edge stays inside the view: a 72 px
            // view with a 4 px stroke gives radius 34.
            float radius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(backgroundColor);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(primaryColor);
            // Starts at -90 degrees, the top; a rate of 87 sweeps 313.2 degrees, and the clamp in
            // getRate keeps the sweep to at most a full turn.
            canvas.drawArc(oval, -90, getRate() * 3.6f, false, paint);
        }
    }
}
