/*
 * Holds one request code and groups of manifest permission names, one String array per feature.
 * The groups overlap: READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE occur in several of them, and
 * the location pair occurs in both the map and iBeacon groups. Granting one group can therefore
 * satisfy part of another.
 */
package com.example.microcampus.permission;

import android.Manifest;

/**
 * 申请权限集合
 */
public class PermissonsConstant {

    /**
     * Any int works here, as long as the code that makes a permission request and the code that
     * handles its result compare against this same constant.
     */
    public static final int P_REQUEST_CODE = 10001;


    // 获取设备信息
    public static final String[] READ_PHONE_STATE = {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
             };

    // 检测是否支持指纹
    public static final String[] USE_FINGERPRINT = {
            Manifest.permission.USE_FINGERPRINT
    };

    //安装快捷方式到桌面
    public static final String[] INSTALL_SHORTCUT = {
            "com.android.launcher.permission.INSTALL_SHORTCUT"
    };


    //拨打电话
    public static final String[] CALL_PHONE = {
            Manifest.permission.CALL_PHONE
    };

    //百度地图
    public static final String[] BAIDU_MAP_PERMISSION = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //支付宝权限
    public static final String[] ZFB_PERMISSION = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //扫码权限
    public static final String[] QR_CODE_CAMERA = {
            Manifest.permission.CAMERA
    };
    //扫码图片权限
    public static final String[] QR_CODE_PICTURE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //选取本地/相机图片
    public static final String[] SELECT_PICTURE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    //IBEACON 发现设备
    public static final String[] IBEACON_PERMISSION = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

}
