/*
 * Static helpers that read runtime permission state through ContextCompat.checkSelfPermission,
 * always passing the application context. lacksPermissions returns true as soon as one permission
 * is denied, and checkPermissions returns true only when every permission is granted.
 * getNoPermissions collects the ones not granted, in argument order. With no permissions passed,
 * lacksPermissions returns false, checkPermissions returns true and getNoPermissions returns an
 * empty list.
 */
package com.example.microcampus.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限工具类
 */

public class PermissionsChecker {

    /**
     * 判断是否需要申请权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED;
    }


    /**
     * 是否已经申请权限
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取未申请权限的列表
     */
    public static List<String> getNoPermissions(Context context, String... permissions){
        List<String> noPermissions = new ArrayList<>();

        // Duplicates are kept, so a permission that is passed twice and not granted appears twice
        // in the result.
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                noPermissions.add(permission);
            }
        }
        return noPermissions;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
