/*
 * Opens the system security settings screen from the given activity so fingerprints can be
 * enrolled; no result is awaited.
 */
package com.example.microcampus.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * 指纹相关的系统页面
 */
public class FingerprintUtil {

    /**
     * 打开系统安全设置，让用户录入指纹
     */
    public static void openFingerPrintSettingPage(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
