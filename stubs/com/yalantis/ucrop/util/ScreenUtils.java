/*
 * Stand-in for the uCrop module bundled with PictureSelector 1.x: the screen size in pixels.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
