/*
 * Stand-in for BGAQRCode 1.1.x: the scan frame drawn over the camera picture (a centred square
 * marked by its four corners, with a scan line across its middle).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerColor = Color.WHITE;
    private int scanLineColor = Color.WHITE;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
        invalidate();
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box side is fixed at three fifths of the shorter edge here, while the library sizes
        // it from attributes.
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        float right = left + side;
        float bottom = top + side;
        float arm = side / 8f;
        paint.setStrokeWidth(side / 60f + 1);
        paint.setColor(cornerColor);
        canvas.drawLines(new float[]{
                left, top, left + arm, top, left, top, left, top + arm,
                right, top, right - arm, top, right, top, right, top + arm,
                left, bottom, left + arm, bottom, left, bottom, left, bottom - arm,
                right, bottom, right - arm, bottom, right, bottom, right, bottom - arm}, paint);
        paint.setColor(scanLineColor);
        // Drawn fixed at mid-height here, whereas BGAQRCode's scan line moves through the box.
        canvas.drawLine(left, (top + bottom) / 2, right, (top + bottom) / 2, paint);
    }
}
