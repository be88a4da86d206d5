/*
 * Draws a rounded white rectangle starting one arrow height down, plus a triangle rising from it
 * into the strip above, and then lets LinearLayout draw over it. The top padding grows by that
 * same arrow height, so the children sit inside the rectangle.
 */
package com.example.microcampus.widget.paopao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout drawn as a white speech bubble with an arrow on its top edge. The arrow's centre is
 * setArrowOffset pixels from the left edge, or, for a negative offset, that many pixels from the
 * right edge.
 */
public class BubbleLinearLayout extends LinearLayout {
    private static final int COLOR = 0xFFFFFFFF;
    private static final int ARROW_DP = 8;
    private static final int CORNER_DP = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int arrowHeight;
    private final int corner;
    private int arrowOffset;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Rounds dp to whole pixels: at density 2.0, 8 dp gives (int) 16.5 = 16 px.
        arrowHeight = (int) (ARROW_DP * density + 0.5f);
        corner = (int) (CORNER_DP * density + 0.5f);
        // By default the arrow centre sits two arrow heights from the left edge.
        arrowOffset = 2 * arrowHeight;
        paint.setColor(COLOR);
        // ViewGroups skip onDraw unless this flag is cleared, and the bubble would then never
        // appear.
        setWillNotDraw(false);
        // Room for the arrow above the content.
        setPadding(getPaddingLeft(), getPaddingTop() + arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // A negative offset counts from the right: width 300 and offset -40 give x = 260.
        float x = arrowOffset >= 0 ? arrowOffset : width + arrowOffset;
        // Keeps the arrow's base clear of the rounded corners: with width 100, corner 8 and
        // arrowHeight 16, x stays within 24..76.
        x = Math.max(corner + arrowHeight, Math.min(x, width - corner - arrowHeight));
        path.reset();
        path.addRoundRect(new RectF(0, arrowHeight, width, getHeight()), corner, corner, Path.Direction.CW);
        // The triangle's base is 2 * arrowHeight wide and lies on the rectangle's top edge, and
        // its apex touches the view's top.
        path.moveTo(x - arrowHeight, arrowHeight);
        path.lineTo(x, 0);
        path.lineTo(x + arrowHeight, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        // The bubble is painted before anything the layout draws itself.
        super.onDraw(canvas);
    }
}
