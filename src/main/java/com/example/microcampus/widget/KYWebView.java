/*
 * Adds to a plain WebView one method that turns on two file-URL access settings in its
 * WebSettings; nothing calls it automatically, so a screen that needs them must call it itself.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView for the local editor and notice pages, which load files and call remote hosts.
 */
public class KYWebView extends WebView {

    public KYWebView(Context context) {
        super(context);
    }

    public KYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets pages loaded from file URLs read other files and reach other origins (allowed by
     * default only before Android 4.1).
     */
    public void enablecrossdomain41() {
        WebSettings settings = getSettings();
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
    }
}
