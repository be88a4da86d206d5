/*
 * Wraps Toast creation so callers can show a short message in one call, either at the default spot
 * or centered on screen.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Zero offsets place the toast exactly at the center.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
