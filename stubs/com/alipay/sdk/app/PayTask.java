package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no payment is made. payV2 answers
 * resultStatus "6001" (not paid: the user left the payment), which the app reads as a failed
 * payment. Only a test's own call to setResultStatus may set another answer.
 */
public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that later payV2 calls answer. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * orderInfo and showLoading are ignored here, whereas the Alipay SDK pays the given order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
