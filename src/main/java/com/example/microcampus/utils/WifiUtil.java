/*
 * Produces two Wi-Fi fingerprints as strings: the BSSID of the connected access point,
 * AES-encrypted with material taken from Constants.TOKEN, and a JSON array of up to ten nearby
 * networks ordered by signal strength. Both methods get the WifiManager from the application
 * context and share no state. Each logs and swallows every exception, then returns an empty string
 * when a precondition fails or an error occurs, so callers must treat "" as "no data".
 */
package com.example.microcampus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiUtil {
    private static final String TAG = "WifiUtil";

    public static final String WIFI_PARAMS_KEY = "crc";
    public static final String WIFI_GETLIST_KEY = "wl";

    /**
     * Returns "" unless the token is exactly 32 characters, because the key and the IV are both
     * 16-character substrings of it.
     */
    public static String getBSSIDWithAES() {
        String bssidAES = "";
        try {
            if (!TextUtils.isEmpty(Constants.TOKEN) && Constants.TOKEN.length() == 32) {
                Context context = App.getContext().getApplicationContext();
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                @SuppressLint("MissingPermission")
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                if (wifiinfo != null) {
                    String bssid = wifiinfo.getBSSID();
                    // 17 characters matches the colon-separated MAC form, such as
                    // aa:bb:cc:dd:ee:ff; a null, empty or differently formatted BSSID is left
                    // unencrypted and "" is returned.
                    if (!TextUtils.isEmpty(bssid) && bssid.length() == 17) {
                        // first half of the token is the key, second half the IV
                        bssidAES = AesUtil.encrypt(bssid, Constants.TOKEN.substring(0, 16), Constants.TOKEN.substring(16, 32));
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return bssidAES;
    }

    /**
     * Returns "" when the manager is null, Wi-Fi is disabled, or no scan results are available.
     */
    public static String getPowerListBSSIDWithAES() {
        String wifiListStr = "";
        try {
            WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()){
                    // The scan runs asynchronously, so the results read next may come from an
                    // earlier scan.
                    wifiManager.startScan();
                    @SuppressLint("MissingPermission")
                    ArrayList<ScanResult> scanResults = (ArrayList<ScanResult>) wifiManager.getScanResults();
                    if (scanResults != null && scanResults.size() != 0) {
                        // strongest signal first
                        Collections.sort(scanResults, new Comparator<ScanResult>() {
                            @Override
                            public int compare(ScanResult o1, ScanResult o2) {
                                // Levels are negative dBm values, so sorting by absolute value in
                                // ascending order puts -40 (40) before -70 (70).
                                return Math.abs(o1.level) - Math.abs(o2.level);
                            }
                        });
                        // Caps the output at ten entries; with 4 scan results, size becomes 4.
                        int size = 10;
                        if (scanResults.size() < 10) {
                            size = scanResults.size();
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("ssid", scanResults.get(i).SSID);
                            jsonObject.put("bssid", scanResults.get(i).BSSID);
                            jsonObject.put("level", scanResults.get(i).level);
                            jsonArray.put(jsonObject);
                        }
                        wifiListStr = jsonArray.toString();
                    }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return wifiListStr;
    }
}
