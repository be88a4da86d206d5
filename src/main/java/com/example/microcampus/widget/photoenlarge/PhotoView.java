/*
 * Shows a drawable through an image matrix built from two parts. baseMatrix fits the picture into
 * the view, and zoomMatrix holds the user's scale and pan in view coordinates. apply() pushes the
 * picture back into bounds and combines the two into drawMatrix. Touches feed a
 * ScaleGestureDetector for pinches and a GestureDetector for pans, double taps, taps and long
 * presses, and each gesture edits zoomMatrix and then calls apply(). reset() runs whenever the
 * drawable or the view size changes: it rebuilds the fit and drops the zoom.
 */
package com.example.microcampus.widget.photoenlarge;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture is fitted to the view and can be zoomed by pinching (up to 3x) or by a
 * double tap, and panned while zoomed. A single tap is a click and a long press a long click. At
 * the fitted size, or when the picture is panned to its left or right edge, horizontal drags are
 * left to a parent pager.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super setter is used to force MATRIX scaling; ImageView applies an image matrix only
        // in that mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getZoom();
                // Clamps each step so the total zoom stays within 1..3: at zoom 2.5, a factor of
                // 1.5 becomes 3 / 2.5 = 1.2.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                // Scales around the fingers' focus point so the spot under them stays put; apply()
                // then corrects the edges.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A two-finger move during a pinch must not also pan the picture.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // Copied into a float because currentRect() reuses one RectF; the copy shows
                // afterwards whether apply() clamped the sideways move away.
                float before = currentRect().left;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                // Nothing moved sideways: the picture is at an edge, so a pager may take over.
                if (Math.abs(distanceX) > Math.abs(distanceY) && currentRect().left == before) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The threshold sits just above 1 so float error after pinching back to 1 still
                // counts as fitted.
                boolean zoomed = getZoom() > 1.01f;
                // A double tap toggles: a zoomed picture returns to the fit, and a fitted one goes
                // to 2x around the tap point.
                zoomMatrix.reset();
                if (!zoomed) {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture needs a new fit, and the old zoom no longer applies.
        reset();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so a resize refits and drops the zoom.
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, the view behaves as a plain ImageView.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Zoomed pictures keep the drag for panning; at the fitted size the pager gets it.
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.01f);
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger starts a pinch, which the pager must not take.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the rest of the gesture keeps arriving here for the
        // detectors.
        return true;
    }

    /**
     * Fits the picture to the view, centred, and drops any zoom.
     */
    private void reset() {
        if (baseMatrix == null) {
            // Called from ImageView's constructor for an android:src, before the fields exist.
            return;
        }
        Drawable drawable = getDrawable();
        zoomMatrix.reset();
        baseMatrix.reset();
        // Stays the identity until the view has a width and the drawable has an intrinsic size; a
        // drawable without one reports -1 and is left unfitted.
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than it, and centred where it
     * is smaller, then shows it.
     */
    private void apply() {
        RectF r = currentRect();
        float dx = 0;
        float dy = 0;
        // A picture narrower than the view is centred: view 1080 and picture 800 at left 100 give
        // dx = 140 - 100 = 40.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2 - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2 - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        // The correction goes into zoomMatrix, so the next gesture starts from the clamped
        // position.
        zoomMatrix.postTranslate(dx, dy);
        // Base first, then zoom, so the zoom acts in view coordinates on the already fitted
        // picture.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private RectF currentRect() {
        Drawable drawable = getDrawable();
        // Works on a copy so baseMatrix itself stays unchanged.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        if (drawable == null) {
            rect.setEmpty();
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            m.mapRect(rect);
        }
        // Returns the same shared RectF on every call, so a caller must read it before calling
        // again.
        return rect;
    }

    /**
     * zoomMatrix holds only uniform scales and translations, so its x scale is the zoom, where 1
     * means fitted.
     */
    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
