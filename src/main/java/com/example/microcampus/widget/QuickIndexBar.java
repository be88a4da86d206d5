/*
 * Divides its height into equal cells, one per entry of LETTERS, and draws each letter centred in
 * its cell. onTouchEvent maps the touch's y to a cell by the same division; touchIndex, shared
 * with onDraw, holds that cell or -1, so the touched letter is drawn in the highlight colour and
 * the popup text and listener change only when the cell does.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Side index bar A to Z plus "#". Touching or sliding over it reports the letter under the finger
 * (once per change) and shows it in the TextView given to setTextView; lifting the finger hides
 * that TextView and calls onReset.
 */
public class QuickIndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int TOUCHED_COLOR = 0xFF1E88E5;
    /**
     * Converted with scaledDensity, so the user's font scale applies.
     */
    private static final float TEXT_SP = 11f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 while not touched, so no letter is highlighted.
     */
    private int touchIndex = -1;
    private TextView textView;
    private OnLetterChangeListener listener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TEXT_SP * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchIndex ? TOUCHED_COLOR : TEXT_COLOR);
            // Centres the glyphs vertically in the cell: with cellHeight 40, ascent -30 and
            // descent 8, row 0's baseline is 20 + 11 = 31.
            float baseline = cellHeight * i + cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With height 540 and y 100, 100 * 27 / 540 = 5, the sixth letter.
                int index = (int) (event.getY() * LETTERS.length / getHeight());
                // Clamped so a finger slid above or below the bar keeps the first or last letter.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touchIndex) {
                    touchIndex = index;
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight and tells the listener whenever the finger lifts or the
                // gesture is cancelled.
                touchIndex = -1;
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                if (listener != null) {
                    listener.onReset();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }
}
