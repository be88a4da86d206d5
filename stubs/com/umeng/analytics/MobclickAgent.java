package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): sends nothing anywhere; it
 * only keeps, in memory, what it was told ("onPageStart:Name", "onResume:ActivityClass", ...).
 */
public class MobclickAgent {
    private static final List<String> calls = new ArrayList<>();

    private static void keep(String call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    /** What it was told so far, oldest first. */
    public static List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static void onResume(Context context) {
        keep("onResume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        keep("onPause:" + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        keep("onPageStart:" + page);
    }

    public static void onPageEnd(String page) {
        keep("onPageEnd:" + page);
    }

    public static void enableEncrypt(boolean enable) {
        keep("enableEncrypt:" + enable);
    }
}
