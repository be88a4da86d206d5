/*
 * Shows a single notice inside a web view. loadData picks one of two request builders depending on
 * whether a type was passed, posts it, parses the reply into a NoticeEntity and keeps it as a JSON
 * string in mag. Only after that string is set does initWebViewSettings configure the view, attach
 * the clients and the "android" bridge, and load the bundled editor page, so the page can read mag
 * through callAndroid. The web view client records each started URL in currentUrl, and the bridge
 * returns mag only while that URL is the bundled page. Back presses step back through web history
 * before closing the activity.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NoticeWebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.kyWebView)
    KYWebView kyWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * Bundled page that displays the notice; also the one non-http(s) URL the client will load and
     * the only page the bridge answers.
     */
    private String url = "file:///android_asset/meditor/index.html";
    private String id, type, mag;
    /**
     * Written on the UI thread in onPageStarted and read by the bridge method, which runs on a
     * separate WebView thread, hence volatile.
     */
    private volatile String currentUrl;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both default to empty strings, so a missing extra never leaves them null; an empty type
        // chooses the leave-school request in loadData.
        id = extras.getString("id", "");
        type = extras.getString("type", "");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setText("通知");
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key either way: it walks back through web history while there is any,
        // otherwise closes the activity; other keys return false and are left to the caller.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && kyWebView.canGoBack()) {
            kyWebView.goBack();   //后退
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && !kyWebView.canGoBack()) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Only the toolbar back button is registered here, so this mirrors the hardware back behaviour
     * without checking which view was clicked.
     */
    @Override
    public void onClick(View view) {
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();   //后退
        } else {
            finish();
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            // Example: after following a link to an https page, currentUrl holds that page's URL,
            // so the call returns null instead of the notice JSON.
            return url.equals(currentUrl) ? mag : null;
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden with GONE, so a later load never passes the INVISIBLE check
            // and the bar only keeps receiving progress values.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            // Loads http, https and the bundled page in this view; any other scheme is dropped,
            // since the method always returns true and so the WebView never handles the URL
            // itself.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                    || NoticeWebViewActivity.this.url.equals(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the page URL before it loads so callAndroid knows which page is asking.
            currentUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    private void initWebViewSettings() {
        kyWebView.enablecrossdomain41();
        WebSettings ws = kyWebView.getSettings();

        ws.setAllowFileAccess(true);
        // 设置与Js交互的权限
        ws.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置支持缩放
        ws.setBuiltInZoomControls(true);

        //javascript不允许从file协议的页面访问任意来源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The setter is reached by reflection and invoked with false; any failure is printed
            // and ignored, leaving the setting as it was.
            Class<?> clazz = kyWebView.getSettings().getClass();
            Method method = null;
            try {
                method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(kyWebView.getSettings(), false);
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
        }

        /*
        * 用户设置缓存模式
        * LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据。
        * LOAD_NO_CACHE: 不使用缓存,只从网络获取数据.
        * LOAD_CACHE_ONLY: 不使用网络,只读取本地缓存数据
        * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        * */
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 database storage API 功能
        ws.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        ws.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        ws.setDomStorageEnabled(true);

        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        kyWebView.setWebViewClient(new HelloWebViewClient());

        // Exposes JsInteration to page scripts under the name "android"; mag must already be set,
        // which loadData guarantees by calling this only after parsing.
        kyWebView.addJavascriptInterface(new JsInteration(), "android");

        // Loading happens last, after the clients and bridge are in place, so the first page start
        // is already seen by onPageStarted.
        kyWebView.loadUrl(url);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        // An empty type sends LeaveSchoolApiPresent.GetNotice(id); any other type sends
        // EducationApiPresent.GetMessage(id, type).
        FunctionParams json = TextUtils.isEmpty(type) ? LeaveSchoolApiPresent.GetNotice(id) : EducationApiPresent.GetMessage(id, type);

        HttpPost.getStringData(NoticeWebViewActivity.this, json, new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                // A null result shows the not_data empty state, and the web view is then never
                // configured or loaded.
                NoticeEntity noticeEntity = FastJsonTo.StringToObject(NoticeWebViewActivity.this, result, NoticeEntity.class);
                if (noticeEntity != null) {
                    // The parsed entity is serialized back to JSON so the page receives it as a
                    // single string through the bridge.
                    mag = JSON.toJSONString(noticeEntity);
                    initWebViewSettings();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String result) {
                showEmpty();
            }
        });
    }
}
