/*
 * Keeps the API host address in a static field backed by stored settings, and sets a request
 * header built from the app version and a stored host value.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.OkGoInit;

public class HostUtil {
    private static final String TAG = "HostUtil";
    private static String Cur_Host = "";
    public static void setHeaderHost() {
        String host = (String) GetData.get(App.getContext(), "HOST_KEY", "rls");
        if (!TextUtils.isEmpty(host)) {
            try {
                // For versionName "1.0" and stored host "h", the header value is "1.0/h". If the
                // package lookup fails, the error is logged and no header is set.
                String headerValue = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName + "/" + host;
                OkGoInit.addHeaderValue("XWXY", headerValue);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "putHostError: " + e.getMessage());
            }
        }
    }

    public static void saveHost(String host) {
        Cur_Host = host;
        GetData.save(App.getContext(), "HOST_VALUE_KEY", host);
    }

    /**
     * Loads lazily under synchronization: an empty cache is filled from storage, so a value set by
     * saveHost is returned without reading storage again.
     */
    public static synchronized String getHost() {
        if (TextUtils.isEmpty(Cur_Host))
            Cur_Host = (String) GetData.get(App.getContext(), "HOST_VALUE_KEY", "https://api.campus.example/v1/?service=");
        if(Constants.DEBUG){
            return Cur_Host ;
        }else {
            return  Cur_Host ;
        }
    }
}
