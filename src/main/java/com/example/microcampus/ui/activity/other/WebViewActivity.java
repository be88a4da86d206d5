/*
 * Hosts a KYWebView that loads the url extra with JavaScript, DOM storage and the database enabled
 * and the cache off. Back navigation walks the page history first: the toolbar back button and the
 * hardware back key each go back one page while history exists, and only then close the activity.
 * Page scripts can also close it by calling Back on the object exposed as android. A ProgressBar
 * follows loading and is hidden at 100 percent.
 */
package com.example.microcampus.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

/**
 * 网页：加载 "url"，标题取 "title"，没有时用网页标题（同 WebH5ViewActivity / NoticeWebViewActivity）
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private KYWebView kyWebView;
    private ProgressBar progressBar;

    private String url = "";
    private String title = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url", "");
        title = extras.getString("title", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);
        toolbarBack.setOnClickListener(this);
        kyWebView = (KYWebView) findViewById(R.id.kyWebView);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        WebSettings ws = kyWebView.getSettings();
        // File URLs are blocked from reading other file URLs or content from any other origin.
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // LOAD_NO_CACHE fetches every page from the network rather than from the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setBuiltInZoomControls(false);
        // Exposes this activity's @JavascriptInterface methods (here only Back) to page scripts as
        // window.android.
        kyWebView.addJavascriptInterface(this, "android");
        kyWebView.setWebViewClient(new WebViewClient());
        kyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden; any lower value shows it again, so the next navigation
                // brings it back.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // A non-empty title extra always wins. Page titles are used only when the extra
                // was empty, and each newly loaded page updates the toolbar again.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(webTitle)) {
                    toolbarTitle.setText(webTitle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        kyWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while page history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack()) {
            kyWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Called from page JavaScript, e.g. android.Back(), to close the activity.
     */
    @JavascriptInterface
    public void Back() {
        finish();
    }
}
