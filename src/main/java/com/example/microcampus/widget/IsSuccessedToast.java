/*
 * Wraps a Toast whose content is built in code rather than inflated: a centred vertical
 * LinearLayout holding an icon chosen by the success flag and the text below it. makeText builds
 * the whole Toast at once, centred on screen, and show only displays it, so one instance can be
 * shown again.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.microcampus.R;

//成功或失败提示Toast
public class IsSuccessedToast {
    /**
     * ARGB colour ints passed straight to setColor and setTextColor.
     */
    private static final int BACKGROUND_COLOR = 0xCC000000;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private Toast mToast;

    /**
     * Private so instances come only from makeText. The content is built in code: the success or
     * failure icon above the text, on a dark rounded panel.
     */
    private IsSuccessedToast(Context context, boolean success, String text, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp times density, truncated: at density 3 the padding is 60 px, the text's top
        // padding 30 px and the corner radius 24 px.
        int padding = (int) (20 * density);

        LinearLayout mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setGravity(Gravity.CENTER);
        mView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(8 * density);
        mView.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(success ? R.mipmap.leave_success : R.mipmap.leave_reiect_red);
        mView.addView(icon);

        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(TEXT_COLOR);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, (int) (10 * density), 0, 0);
        mView.addView(message);

        //创建Toast
        mToast = new Toast(context);
        //设置Toast显示的时长
        mToast.setDuration(duration);
        //设置要显示的布局
        mToast.setView(mView);
        //设置显示的位置
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a new Toast each call; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
     */
    public static IsSuccessedToast makeText(Context context, boolean success, String text, int duration) {
        return new IsSuccessedToast(context, success, text, duration);
    }

    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }
}
