/*
 * Animates a bitmap that spins about the view's centre while searching is on. The bitmap is loaded
 * and scaled to the view the first time a size is measured. Each frame rotates the canvas a little
 * further, draws the bitmap centred, and calls invalidate to schedule the next frame.
 * setSearching(false) stops both the drawing and the redraw loop.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.example.microcampus.utils.TwoClassUtil;

public class RadarScanView extends View {
    private static final String TAG = "RadarScanView";

    private int mWidth;
    private int mHeight;
    private Bitmap mScanBmp;
    private Context mContext;
    private boolean isSearching = true;
    int mCx, mCy;

    public RadarScanView(Context context) {
        super(context);
        init(context);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Current rotation in degrees; it keeps growing, and Canvas.rotate accepts any value.
     */
    private int mOffsetArgs = 0;

    private void init(Context context) {
        mContext = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size, centre and bitmap are set only once, so later measure passes with other specs do
        // not change them.
        if (mWidth == 0 || mHeight == 0) {
            int minimumWidth = getSuggestedMinimumWidth();
            int minimumHeight = getSuggestedMinimumHeight();
            // Kept separate from the size that super.onMeasure records.
            mWidth = resolveMeasured(widthMeasureSpec, minimumWidth);
            mHeight = resolveMeasured(heightMeasureSpec, minimumHeight);
            mCx = mWidth / 2;
            mCy = mHeight / 2;
            mScanBmp = BitmapFactory.decodeResource(mContext.getResources(), TwoClassUtil.signBtnBg());

            // The bitmap is scaled to 2 pixels smaller than the view in each direction. With width
            // or height at 2 or below, scaling is skipped, as createScaledBitmap would throw.
            if (mWidth > 2 && mHeight > 2) {
                mScanBmp = Bitmap.createScaledBitmap(mScanBmp, mWidth - 2, mHeight - 2, false);
            }
        }
    }

    /**
     * Needs the view to be measured first, since before that the target size is -2 by -2, which
     * createScaledBitmap rejects.
     */
    public void setScanBmp(int resID) {
        mScanBmp = BitmapFactory.decodeResource(mContext.getResources(), resID);
        mScanBmp = Bitmap.createScaledBitmap(mScanBmp, mWidth - 2, mHeight - 2, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (isSearching) {
            canvas.rotate(mOffsetArgs, mCx, mCy);
            canvas.drawBitmap(mScanBmp, mCx - mScanBmp.getWidth() / 2, mCy - mScanBmp.getHeight() / 2, null);
            // mOffsetArgs is an int, so the compound assignment truncates: 0 becomes 1, then 2,
            // i.e. one degree per frame.
            mOffsetArgs += 1.5;
        }
        // Redrawing from onDraw keeps the animation running each frame until searching is turned
        // off.
        if (isSearching)
            invalidate();
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
        invalidate();
    }

    /**
     * EXACTLY takes the spec size, AT_MOST the smaller of the spec size and target, and
     * UNSPECIFIED keeps target; e.g. AT_MOST 300 with a minimum of 0 gives 0.
     */
    private int resolveMeasured(int measureSpec, int target) {
        int r = target;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                r = Math.min(size, target);
                break;
            case MeasureSpec.EXACTLY:
                r = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        return r;
    }
}
