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
     * Keeps script in pages loaded from file URLs from reading other files and other origins
     * (allowed by default before Android 4.1); the app's pages need neither.
     */
    public void enablecrossdomain41() {
        WebSettings settings = getSettings();
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}
