/*
 * Passes both constructors straight to WebView and changes no settings or behaviour, so all
 * configuration is left to the screens that use it.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the rich-text (HTML) parts of detail screens.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
