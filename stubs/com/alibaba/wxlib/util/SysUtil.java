// Stand-in for the Alibaba wxlib SysUtil used with the Baichuan IM SDK: process checks. The stand-in
// runs no separate TCMS push process, so every process is the main one.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {

    /** YWAPI.init keeps the application for the stand-in, so nothing is kept here. */
    public static void setApplication(Application application) {
    }

    public static boolean isMainProcess() {
        return true;
    }

    public static boolean isTCMSServiceProcess(Context context) {
        return false;
    }
}
