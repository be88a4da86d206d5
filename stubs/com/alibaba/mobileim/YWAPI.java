// Stand-in for the Alibaba Baichuan IM SDK's YWAPI: keeps the application and app key, and hands out
// the kit (account) of a user id from the in-memory service (IMServer).
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {

    private static String sAppKey;

    public static void init(Application application, String appKey) {
        IMServer.app = application;
        sAppKey = appKey;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return IMServer.account(userId, appKey);
    }
}
