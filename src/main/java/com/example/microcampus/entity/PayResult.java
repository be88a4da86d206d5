/*
 * Copies two entries out of a string map into fields that have getters but no setters.
 */
package com.example.microcampus.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map returned by the Alipay SDK.
 */
public class PayResult {
    private String result;
    private String resultStatus;

    /**
     * Scans every key once, keeps only resultStatus and result, and ignores all other keys. A null
     * map or a missing key leaves the matching field null; for example, a map holding only
     * resultStatus leaves result null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
