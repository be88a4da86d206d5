package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK initializer: the stand-in map needs no native engine or key, so
 * there is nothing to set up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
