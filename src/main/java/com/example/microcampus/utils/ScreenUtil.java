/*
 * Holds device and display helpers that read from App.getContext() or from a passed Context or
 * Activity. They cover screen size in pixels, dp and sp to pixel conversion, and device id and
 * model strings. They also give app version, status and navigation bar heights, soft-key
 * detection, theme colour lookup, a text overflow check and window brightness. No state is kept;
 * each call reads the current system values.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.App;

import java.lang.reflect.Field;

public class ScreenUtil {
    /**
     * 获取屏幕尺寸宽度(单位px)
     */
    public static int getScreenWidth() {
        // getMetrics gives the app's display area in the current orientation, which can be smaller
        // than the full panel from getRealMetrics. MatchUtil compares these values against its
        // table.
        WindowManager wm = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;  // 屏幕宽度（像素）
    }

    /**
     * 获取屏幕尺寸高度(单位px)
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;  // 屏幕高度（像素）
    }

    /**
     * dp转换px
     */
    public static int dp2px(float dpValue) {
        final float scale = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5+0.5=28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转换px
     */
    public static int sp2px(float spValue) {
        final float fontScale = App.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Drops ".0" for whole numbers: 3.0 gives "3", and 3.5 gives "3.5".
     */
    public static String doubleTrans(double num) {
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * 获取设备唯一识别标识
     */
    public static String getimei() {
        TelephonyManager telephonyManager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // On Android 10 and later, the ANDROID_ID settings value is returned. Older versions use
        // the telephony device id, which needs the phone-state permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.System.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            return telephonyManager.getDeviceId();
        }
    }

    /**
     * 获取设备型号
     */
    public static String getmtype() {
        return Build.MODEL;
    }

    /**
     * 获取安卓API版本
     */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取版本号
     *
     * @return version
     */
    public static String getAppVersionName(Context context) {
        // The version stays empty if the package lookup throws.
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the top of the visible area and can be 0, for example before the window has
        // been laid out; the reflected system value is then used instead.
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0){
            statusBarHeight = getStatusBarHeightByReflection(activity);
        }
        return statusBarHeight;
    }
    public static int getStatusBarHeightByReflection(Context context) {
        // 38 is returned only if the reflection below fails.
        int statusBarHeight = 38;//默认为38，貌似大部分是这样的
        try {
            // Reads the internal dimen id status_bar_height by reflection, then resolves it to
            // pixels through the given context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight() {
        Resources resources = App.getContext().getResources();
        // getIdentifier returns 0 when no such resource exists, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    //判断设备是否有navigation bar
    public static boolean checkDeviceHasNavigationBar(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        // The answer rests only on the permanent menu key: a device without one is taken to have a
        // navigation bar.
        boolean hasMenuKey = vc.hasPermanentMenuKey();
        KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        //部分国产手机最下方会有三个虚拟按键，但是非全面屏
        //该方法判断有待验证
        return !hasMenuKey;
    }

    /**
     * 1.导航栏显示 + 手机的物理键临界值
     */
    public static boolean hasSoftKeys() {
        boolean hasSoftwareKeys = true;

        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();

        final DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        final int realHeight = realDisplayMetrics.heightPixels;
        final int realWidth = realDisplayMetrics.widthPixels;

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        final int displayHeight = displayMetrics.heightPixels;
        final int displayWidth = displayMetrics.widthPixels;

        // Any gap between the full panel size and the app's display area counts as soft keys; for
        // example, real 1080x2340 against display 1080x2214 gives true.
        hasSoftwareKeys = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

        return hasSoftwareKeys;
    }

    /**
     * 获取主题色 attrid 例：R.attr.colorAccent
     */
    public static int fetchContextColor(Context context, int attrid) {

        final TypedValue typedValue = new TypedValue();
        final int[] attribute = new int[]{attrid};
        final TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        // A missing or non-colour attribute yields 0, which is transparent; recycle releases the
        // array once the value is read.
        final int color = array.getColor(0, 0);
        array.recycle();

        return color;
    }

    /**
     * 判断TextView文字是否过长
     */
    public static boolean isOverFlowed(TextView tv) {
        // The limit is the screen width less 20dp; a null TextView gives false.
        int maxWidth = getScreenWidth() - dp2px(10 * 2); //10dp * 2  (左padding + 右padding)
        return tv != null && tv.getPaint().measureText(tv.getText().toString()) > maxWidth;
    }

    /**
     * 设置屏幕亮度
     *
     * @param activity    调用修改亮度的
     * @param light_value 亮度值 0-255 越大越亮
     */
    public static void setLight(Activity activity, int light_value) {
        //范围 0-255 越大越亮
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Scales 0–255 to 0.0–1.0, so 128 gives about 0.502; values outside 0–255 fall outside
        // that range.
        params.screenBrightness = Float.valueOf(light_value) * (1f / 255f);
        // The brightness applies to this activity's window only and takes effect once the
        // attributes are set back.
        activity.getWindow().setAttributes(params);
    }
}
