/*
 * Draws a ring chart: each entry's value string becomes an arc whose length is that value's share
 * of the total of all values. Values may carry a trailing "%", which is stripped before parsing.
 * onDraw first rebuilds the square that holds the circle from the view size and radius, then
 * drawAllSectors lays the arcs end to end clockwise from 12 o'clock. Text size comes from XML
 * attributes or setTextSize, and drawMarkerLineAndText uses it to place a label outside the ring.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.entity.PieCharValtEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PieCharValtView extends View {
    //默认饼图半径
    private float pieChartCircleRadius = ScreenUtil.getScreenWidth() / 5;
    //默认文字大小
    private float mTextSize = 14;
    //饼图根据半径和中心点 所具备的方形区域
    private RectF pieChartCircleRectF = new RectF();

    /**
     * Each entry's getVal is parsed as a number and getColor is passed to Color.parseColor, so an
     * entry that fails either parse throws during drawing.
     */
    private List<PieCharValtEntity> pieceDataHolders = new ArrayList<>();
    //指示线长度
    private float markerLineLength = 30;

    private TextPaint mTextPaint;
    private float mTextWidth;
    /**
     * Together with textBottom, gives the offset that roughly centres text vertically on the
     * anchor point.
     */
    private float mTextHeight;
    private float textBottom;//文字底部偏移

    public PieCharValtView(Context context) {
        super(context);
        init(null, 0);
    }

    public PieCharValtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PieCharValtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PieChartView, defStyle, 0);

        // 索引 0: 半径
        pieChartCircleRadius = a.getDimension(
                R.styleable.PieChartView_circleRadius,
                pieChartCircleRadius);

        // 索引 2: 文字大小
        mTextSize = a.getDimension(
                R.styleable.PieChartView_pieTextSize,  mTextSize);
        // The attribute comes back in pixels and is divided by density so it can be applied again
        // as SP, e.g. 28px at density 2 gives 14, which becomes 28px again at font scale 1.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mTextSize = mTextSize / dm.density;

        a.recycle();

        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getContext().getResources().getDisplayMetrics()));
        Paint.FontMetrics fm1 = mTextPaint.getFontMetrics();
        mTextHeight = fm1.descent - fm1.ascent;
        textBottom =  fm1.bottom;
    }

    /**
     * Takes effect on the next draw, since the rectangle is rebuilt in onDraw.
     */
    public void setPieChartCircleRadius(int pieChartCircleRadius) {
        this.pieChartCircleRadius = pieChartCircleRadius;
        invalidate();
    }

    /**
     * Only stores the value; it is read the next time a label is drawn.
     */
    public void setMarkerLineLength(int markerLineLength) {
        this.markerLineLength = markerLineLength;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt on every draw, so a size or radius change is picked up without
        // extra calls.
        super.onDraw(canvas);
        //创建饼图区域
        initPieChartCircleRectF();
        //绘制区块
        drawAllSectors(canvas);
    }

    private void drawAllSectors(Canvas canvas) {
        PieCharValtEntity pieceDataHolder;
        float currentStartAngle = 0f;
        float sweepAngle;
        int color;
        float percent = 0f;
        double tempPercent = 0;
        float degree = 0f;
        float positiveDegree;
        //计算总数量
        float sumCount = 0f;
        // Null values are skipped, and negative values still lower the total, though no arc is
        // drawn for them.
        for (PieCharValtEntity entity : pieceDataHolders) {
            if (entity.getVal() != null && entity.getVal().contains("%")) {
                sumCount = (float) (sumCount + Double.parseDouble(entity.getVal().replace("%", "")));
            } else if (entity.getVal() != null) {
                sumCount = (float) (sumCount + Double.parseDouble(entity.getVal()));
            }
        }

        for (int i = 0; i < pieceDataHolders.size(); i++) {
            // Canvas angles run clockwise from 3 o'clock, so adding 270 moves the first arc's
            // start to 12 o'clock.
            degree = 270f;
            pieceDataHolder = pieceDataHolders.get(i);
            // 起始角度由之前所有正值区块的累计值决定
            currentStartAngle = percent / sumCount * 360f;

            if (pieceDataHolder.getVal() != null && pieceDataHolder.getVal().contains("%")) {
                tempPercent = Double.parseDouble(pieceDataHolder.getVal().replace("%", ""));
            } else if (pieceDataHolder.getVal() != null) {
                tempPercent = Double.parseDouble(pieceDataHolder.getVal());
            } else {
                tempPercent = 0;
            }

            // Only positive values advance percent, so zero, null or negative entries leave no
            // gap. For "30%", "20", "50" (total 100), the arcs start at 0, 108 and 180, turn into
            // 270, 18 and 90, and sweep 108, 72 and 180 degrees.
            if (tempPercent > 0) {
                percent = (float) (percent + tempPercent);
                sweepAngle = (float) (tempPercent / sumCount * 360d);
                color = Color.parseColor(pieceDataHolder.getColor());
                positiveDegree = currentStartAngle + degree;
                // currentStartAngle lies in 0..360, so one subtraction brings positiveDegree into
                // 0..270.
                if (positiveDegree >= 360) {
                    positiveDegree = positiveDegree - 360;
                }

                drawSector(canvas, color, positiveDegree, sweepAngle);
            }
        }
    }

    private void initPieChartCircleRectF() {
        // Centres a 2r square in the view; width and height are halved with integer division
        // first.
        pieChartCircleRectF.left = (getWidth() / 2
                - pieChartCircleRadius);
        pieChartCircleRectF.top = (getHeight() / 2
                - pieChartCircleRadius);
        pieChartCircleRectF.right = (pieChartCircleRectF.left
                + pieChartCircleRadius * 2);
        pieChartCircleRectF.bottom = (pieChartCircleRectF.top
                + pieChartCircleRadius * 2);
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Value is in SP; the paint is remeasured now, but no redraw is requested.
     */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * 给饼图中的区域设置所占的数值
     *
     * @param data
     */
    public void setData(List<PieCharValtEntity> data) {


        // With null input the old entries stay, but the view still redraws.
        if (data != null) {
            pieceDataHolders.clear();
            pieceDataHolders.addAll(data);
        }
        invalidate();
    }

    /**
     * 画数字
     *
     * @param canvas             画布对象
     * @param color              字的颜色
     * @param currentStartAngle
     * @param text               字
     */
    protected void drawMarkerLineAndText(Canvas canvas, int color, float currentStartAngle, String text) {
        //计算文字起点
        float lineStartX = (float) ((getWidth() / 2) + (pieChartCircleRadius + markerLineLength) * Math.cos(Math.toRadians(currentStartAngle)));
        float lineStartY = (float) ((getHeight() / 2) + (pieChartCircleRadius + markerLineLength) * Math.sin(Math.toRadians(currentStartAngle)));

        //文字位置
        float textStartX;
        // Angles strictly between 90 and 270 lie on the left half, so the text goes 10px left of
        // the anchor and is right-aligned by subtracting its measured width.
        if (270f > currentStartAngle && currentStartAngle > 90f) {
            textStartX = lineStartX - 10;
        } else {
            textStartX = lineStartX + 10;
        }

        mTextPaint.setColor(color);
        if (270 > currentStartAngle && currentStartAngle > 90) {
            canvas.drawText(text, textStartX - mTextPaint.measureText(text), lineStartY + mTextHeight/2 - textBottom, mTextPaint);
        } else {
            canvas.drawText(text, textStartX, lineStartY + mTextHeight/2 - textBottom, mTextPaint);
        }
    }

    /**
     * 绘制区块的具体方法
     *
     * @param canvas            要绘制的画布
     * @param sweepAngle        扫过的角度
     * @param color             颜色。
     * @param currentStartAngle 当前扇区的起始角度
     */
    protected void drawSector(Canvas canvas, int color, float currentStartAngle, float sweepAngle) {
        Paint paint = new Paint();
        // A stroked arc with no centre lines makes a ring; the 25dp stroke is centred on the
        // circle, so it reaches 12.5dp inside and outside the radius.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtil.dp2px(25));
        canvas.drawArc(pieChartCircleRectF, currentStartAngle,
                sweepAngle, false, paint);
    }
}
