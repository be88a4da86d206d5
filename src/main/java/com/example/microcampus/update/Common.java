/*
 * Reads the app's versionCode and versionName from the PackageManager, falling back to -1 when the
 * package lookup fails. It also decides whether an update is needed by turning dotted version
 * strings into integers with calcVersion and comparing the server version against the installed
 * versionName.
 */
package com.example.microcampus.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.example.microcampus.App;
import com.example.microcampus.utils.LogUtil;

public class Common {

    /**
     * 获取当前版本号
     *
     * @return 返回版本号
     */
    public static int getVerCode(Context context) {
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("msg", e.getMessage());
        }
        return verCode;
    }

    /**
     * Same lookup as getVerCode(Context), but it uses the App context.
     */
    public static int getVerCode() {
        int verCode = -1;
        try {
            verCode = App.getContext().getPackageManager().getPackageInfo(
                    App.getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("msg", e.getMessage());
        }
        return verCode;
    }

    /**
     * 获取当前版本名称
     *
     * @return 返回版本名称
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("msg", e.getMessage());
        }
        return verName;
    }

    /**
     * 比较新版本号与当前版本名称,新版本号更大时返回true(需要升级)
     */
    public static boolean newVersion(String newVersion, Context context) {
        int number = calcVersion(newVersion);
        // The installed version is taken from versionName, not versionCode, so both sides are
        // parsed the same way.
        int currentNumber = calcVersion(getVerName(context.getApplicationContext()));
        android.util.Log.i("INFO", String.format("number::%d Url.version::%d::", number, currentNumber));
        int flag = number % 2;
        return number > currentNumber;
    }


    /**
     * Each segment shifts the total by two decimal digits. For example, "1.2.10" gives 1, then
     * 1*100+2=102, then 102*100+10=10210. Empty segments such as the middle of "1..2" are skipped,
     * and null gives 0. A non-numeric segment makes Integer.valueOf throw NumberFormatException.
     */
    private static int calcVersion(String version) {
        int number = 0;
        if (null != version) {
            String[] split = version.split("\\.");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    number = number * 100 + Integer.valueOf(split[i].trim());
                }
            }
        }
        return number;
    }
}
