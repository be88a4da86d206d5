/*
 * An EditText that shows a drawn clear icon in its right compound drawable slot only while it has
 * focus and holds text. A text watcher and a focus override both call updateClearIcon to add or
 * remove the icon; onTouchEvent empties the text when a tap ends over the icon, and every text
 * change, a clear included, also reaches the onAfterChangeListener. setShakeAnimation gives a
 * short sideways shake.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field. Every text change is passed to the onAfterChangeListener.
 */
public class ClearEditText extends AppCompatEditText {
    private static final float ICON_DP = 18f;
    private static final int ICON_BG = 0xFFCCCCCC;
    private static final int ICON_FG = 0xFFFFFFFF;

    private Drawable clearIcon;
    private onAfterChangeListener afterChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once per view; updateClearIcon only ever swaps this same drawable in and out.
        clearIcon = makeClearIcon();
        // The view has no focus yet, so this first call leaves the icon hidden.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the icon appears with the first character and goes
                // when the text becomes empty.
                updateClearIcon();
                if (afterChangeListener != null) {
                    // Also fires with "" after a tap on the icon, since setText("") passes through
                    // this watcher.
                    afterChangeListener.AfterChange(s.toString());
                }
            }
        });
    }

    /**
     * Gray disc with a white cross, drawn once at the icon size.
     */
    private Drawable makeClearIcon() {
        // Rounds to the nearest pixel: 18 dp at density 2.75 is 49.5, plus 0.5 gives 50.
        int size = (int) (ICON_DP * getResources().getDisplayMetrics().density + 0.5f);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ICON_BG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(ICON_FG);
        paint.setStrokeWidth(size / 10f);
        // The cross runs between 30% and 70% of the size on each axis, inside the disc.
        float a = size * 0.3f;
        float b = size * 0.7f;
        canvas.drawLine(a, a, b, b, paint);
        canvas.drawLine(a, b, b, a, paint);
        Drawable icon = new BitmapDrawable(getResources(), bitmap);
        // setCompoundDrawables uses the bounds already on the drawable, so they are set here once.
        icon.setBounds(0, 0, size, size);
        return icon;
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Left, top and bottom drawables are passed back unchanged; only the right slot is
        // touched.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on lift and only while the icon is showing, so a hidden icon's area behaves
        // like normal text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap between the icon's left edge and the right padding clears the field.
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Returning without calling super stops this tap from also moving the cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shakes the field sideways, e.g. to point at a wrong entry.
     */
    public void setShakeAnimation() {
        // Moves up to 10 px right; CycleInterpolator(5) turns this into five back-and-forth cycles
        // over the 1000 ms, 200 ms each.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }

    public void setonAfterChangeListener(onAfterChangeListener listener) {
        this.afterChangeListener = listener;
    }

    public interface onAfterChangeListener {
        void AfterChange(String msg);
    }
}
