/*
 * Shows a help page from a URL passed in the launch extras inside an embedded web view under the
 * base activity's title bar. getBundleExtras stores the URL, and initViewsAndEvents styles the
 * toolbar, configures the web view and loads that URL, so url must be set before it runs. Links
 * open in the same web view, a progress bar follows loading, and the page title replaces the
 * toolbar text. Both the toolbar arrow and the hardware back key step back through web history
 * before closing the activity.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 帮助详情
 */
public class HelpDetailActivity extends BaseActivity implements View.OnClickListener {

    KYWebView kyWebView;
    ProgressBar progressBar;
    private String url;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null when the "url" key is absent, so url stays null in that
        // case.
        url = extras.getString("url");
    }

    @Override
    protected void initViewsAndEvents() {

        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));

        toolbarBack.setOnClickListener(this);
        // Loads the page as its final step, so url must already hold the value read from the
        // extras.
        initWebViewSettings();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the web history and closes the activity only when nothing is
        // left. Every other key returns false here without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack()) {
            kyWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !kyWebView.canGoBack()) {
            finish();
            return true;
        } else
            return false;
    }

    @Override
    public void onClick(View v) {
        // The toolbar arrow behaves the same as the hardware back key.
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void loadData() {
    }

    //为webview设置一些属性
    private void initWebViewSettings() {
        kyWebView.enablecrossdomain41();
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Calls setAllowUniversalAccessFromFileURLs(false) through reflection on API 16 and later,
        // so scripts in file URLs get no universal cross-origin access even though file access is
        // enabled above. Any reflection failure is only printed, and setup continues with the
        // remaining settings.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = kyWebView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(kyWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        kyWebView.getSettings().setAppCacheEnabled(true);
        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.getSettings().setDatabaseEnabled(true);
        kyWebView.getSettings().setBuiltInZoomControls(true);
        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        kyWebView.setWebViewClient(new HelloWebViewClient());

        kyWebView.loadUrl(url);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    //class : HelloWebViewClient
    private class HelloWebViewClient extends WebViewClient {
        /**
         * Loading the link in this view and returning true keeps navigation inside the activity
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    //class : HelloWebChromeClient
    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, a progress of 40 shows the bar if it is INVISIBLE and sets it to 40; at
            // 100 the bar is set to GONE.
            if (newProgress == 100) { // 网页加载完成
                progressBar.setVisibility(View.GONE);
            } else { // 网页正在加载,打开ProgressBar
                if (View.INVISIBLE == progressBar.getVisibility()) { // 开启
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress); // 设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }

        //得到网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null or empty title falls back to the fixed help-detail heading.
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            } else {
                toolbarTitle.setText("帮助详情");
            }

        }
    }


}
