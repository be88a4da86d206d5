/*
 * Shows a guide overlay over an activity. show reads the target view's position and builds a
 * MaskView that darkens everything except that rectangle. It places each Component's view above or
 * below the rectangle and adds the mask to the window's decor view. The mask field is the shared
 * state: non-null means the overlay is attached, so repeated show or dismiss calls do nothing. A
 * touch on the mask calls dismiss, which removes the view and fires onDismiss; show can then run
 * again with the same builder settings.
 */
package com.example.microcampus.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 新手引导层：盖在页面上的半透明遮罩，目标区域透明，点击任意处关闭
 */
public class Guide {
    /**
     * Read live rather than copied: targetView and components on every show, overlayTarget on
     * every draw and outsideTouchable on every touch, while alpha is taken once when each MaskView
     * is built.
     */
    private final GuideBuilder builder;
    /**
     * Default true; the mask is added to the decor view, so window coordinates line up with where
     * it cuts the hole.
     */
    private boolean shouldCheckLocInWindow = true;
    private ViewGroup root;
    /**
     * Non-null exactly while the overlay is attached; show and dismiss both key off it.
     */
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * true 时按目标在窗口中的位置高亮，false 时按在屏幕上的位置
     */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        // Already showing: return rather than stack a second mask on the same window.
        if (mask != null) {
            return;
        }
        root = (ViewGroup) activity.getWindow().getDecorView();
        Rect target = null;
        if (builder.targetView != null) {
            int[] loc = new int[2];
            if (shouldCheckLocInWindow) {
                builder.targetView.getLocationInWindow(loc);
            } else {
                builder.targetView.getLocationOnScreen(loc);
            }
            // Only the top edge is widened by the padding; e.g. a view at (100,400) sized 200x80
            // with padding 20 gives Rect(100,380,300,480).
            target = new Rect(loc[0], loc[1] - builder.highTargetPaddingTop,
                    loc[0] + builder.targetView.getWidth(), loc[1] + builder.targetView.getHeight());
        }
        mask = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (target == null) {
                lp.gravity = Gravity.CENTER;
            } else if (target.centerY() < root.getHeight() / 2) {
                // 目标在上半屏，说明放在目标下方
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                // E.g. target bottom 480: the tip's top edge sits at y=480, just under the hole.
                lp.topMargin = target.bottom;
            } else {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // E.g. root height 2000 and target top 1500: bottomMargin 500 puts the tip's
                // bottom edge at y=1500, just above the hole.
                lp.bottomMargin = root.getHeight() - target.top;
            }
            // All components get the same gravity and margin, so several of them land on the same
            // spot, later ones drawn on top.
            mask.addView(component.getView(inflater), lp);
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Fired only after the mask is attached, so the overlay is already in the view tree.
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    private void dismiss() {
        if (mask == null) {
            return;
        }
        // root stays set after removal; the next show assigns it again.
        root.removeView(mask);
        // Cleared before the callback, so onDismiss may call show again and get a fresh overlay.
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /**
     * SimpleComponent 用的说明文字：白字，四周留白
     */
    static TextView createTipView(Context context, int textRes) {
        TextView tv = new TextView(context);
        // 16dp converted with the display density; at density 3 this is 48px of padding on each
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(textRes);
        return tv;
    }

    private class MaskView extends FrameLayout {
        private final Rect target;
        private final Paint paint = new Paint();

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            // Black at builder.alpha; the default 150 of 255 leaves the page visible underneath.
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            if (target == null || builder.overlayTarget) {
                canvas.drawRect(0, 0, w, h, paint);
            } else {
                // 目标四周各画一块，目标区域不遮
                canvas.drawRect(0, 0, w, target.top, paint);
                canvas.drawRect(0, target.bottom, w, h, paint);
                canvas.drawRect(0, target.top, target.left, target.bottom, paint);
                canvas.drawRect(target.right, target.top, w, target.bottom, paint);
            }
            // Children are drawn after the dim layer, so the tip text is not darkened.
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false on DOWN leaves the gesture unclaimed, so the mask receives none of
            // its later events.
            if (event.getAction() == MotionEvent.ACTION_DOWN && builder.outsideTouchable) {
                dismiss();
                return false;
            }
            // Otherwise the overlay closes on UP, and returning true for every event keeps the
            // whole gesture on the mask.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
