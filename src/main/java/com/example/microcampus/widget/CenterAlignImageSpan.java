/*
 * Draws an ImageSpan's drawable so that its vertical center meets the middle of the line's text,
 * rather than its bottom sitting on the baseline.
 */
package com.example.microcampus.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so the first term is the text's middle;
        // subtracting half the drawable height places its top. With y 100, ascent -30 and descent
        // 8 the middle is 89, so a 40-pixel drawable is drawn from 69.
        int tranY = (fm.descent + y + y + fm.ascent) / 2
                - b.getBounds().bottom / 2; // 计算y方向的位移
        canvas.save();
        canvas.translate(x, tranY); // 绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }
}
