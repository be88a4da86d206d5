/*
 * Draws a score series as a point-and-line chart: setScore stores the array and asks for a redraw,
 * and onDraw places each score between the series' own minimum and maximum, inside a fixed margin.
 * One Paint serves the lines, the points and the labels, so its colour is switched before each
 * use.
 */
package com.example.microcampus.widget.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart of a series of scores (e.g. the ranking of the last periods): points spread evenly
 * across the width, the lowest score at the bottom and the highest at the top, joined by lines,
 * each labelled with its value. A null or empty series draws nothing.
 */
public class ScoreTrend extends View {
    private static final int LINE_COLOR = 0xFF27AE60;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final float TEXT_SP = 10f;
    private static final float POINT_DP = 3f;
    private static final float MARGIN_DP = 20f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] scores;

    public ScoreTrend(Context context) {
        this(context, null);
    }

    public ScoreTrend(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is given in sp, so it follows the user's font scale. The stroke width of one
        // dp is what the connecting lines use.
        paint.setTextSize(TEXT_SP * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it show up at the next
     * redraw.
     */
    public void setScore(int[] scores) {
        this.scores = scores;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scores == null || scores.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float margin = MARGIN_DP * density;
        // Min and max come from the series itself, so the chart always uses the full height. With
        // scores 60, 80 and 70, the 80 sits at the top margin and the 60 at the bottom one.
        int min = scores[0];
        int max = scores[0];
        for (int score : scores) {
            min = Math.min(min, score);
            max = Math.max(max, score);
        }
        // One score has no spacing to share out, so its point is centred instead. Example: a width
        // of 500px, a margin of 40px and 5 scores give a step of (500 − 80) / 4 = 105px.
        float step = scores.length > 1 ? (getWidth() - 2 * margin) / (scores.length - 1) : 0;
        float height = getHeight() - 2 * margin;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < scores.length; i++) {
            // Higher scores get a smaller y, because canvas y grows downward. With a 40px margin,
            // a drawable height of 200, min 60 and max 80, a score of 70 lands at 40 + 200·10/20 =
            // 140.
            float x = scores.length > 1 ? margin + step * i : getWidth() / 2f;
            // Equal scores all sit on the middle line.
            float y = max == min ? getHeight() / 2f : margin + height * (max - scores[i]) / (float) (max - min);
            // The colour is set again on every pass because the label drawn below leaves the paint
            // grey.
            paint.setColor(LINE_COLOR);
            // Each segment runs from the previous point, so the first point has no line.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            canvas.drawCircle(x, y, POINT_DP * density, paint);
            paint.setColor(TEXT_COLOR);
            // With CENTER alignment the label is centred on x, and it sits two point radii above
            // the point's centre.
            canvas.drawText(String.valueOf(scores[i]), x, y - POINT_DP * density * 2, paint);
            // Remembered as the start of the next segment.
            lastX = x;
            lastY = y;
        }
    }
}
