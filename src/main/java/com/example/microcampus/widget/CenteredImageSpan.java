/*
 * Loads an image from a resource id and draws it as a span centered vertically on the text, using
 * the same offset formula as CenterAlignImageSpan.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * draw the image vertically centered on the text line
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The bounds' bottom serves as the height, which holds when the bounds start at zero.
        // Integer division rounds toward zero, so an odd height of 41 is halved to 20.
        int transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // Save and restore keep the translation from carrying over into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
