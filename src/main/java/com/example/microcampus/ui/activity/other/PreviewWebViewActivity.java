/*
 * Shows a remote file, named by the SCHOOLPASS_PREVIEW_URL extra, inside a WebView. Office
 * documents load through an online Office viewer by appending the file URL to its address. Text
 * files load directly, and any other type hides the WebView and shows a not-supported message. A
 * progress bar follows page loading and is hidden once it reaches 100. The preview depends on
 * getBundleExtras having set fileUrl before initViewsAndEvents runs.
 */
package com.example.microcampus.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.TextUtil;

/**
 * 文件预览页
 */
public class PreviewWebViewActivity extends BaseActivity {

    /**
     * Viewer address whose src query parameter receives the file URL as given, without encoding.
     */
    private final String MicroSoft_BaseUrl = "https://view.officeapps.live.com/op/view.aspx?src=";

    @BindView(R.id.wv_preview)
    WebView wvPreview;
    @BindView(R.id.tv_preview_not_support)
    TextView tvNotSupport;
    @BindView(R.id.pb_preview)
    ProgressBar mBar;

    private String fileUrl;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.preview_webview_title);
        mBar.setVisibility(View.VISIBLE);
        // With no URL nothing is loaded, and the progress bar stays visible on an empty page.
        if (TextUtils.isEmpty(fileUrl)) return;
        if (TextUtil.isOffice(fileUrl)) {
            wvPreview.loadUrl(MicroSoft_BaseUrl + fileUrl);
            // 启用javascript
            wvPreview.getSettings().setJavaScriptEnabled(true);
            wvPreview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true stops the WebView from following any link, so the preview
                    // stays on the loaded document.
                    return true;
                }
            });

            wvPreview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    LogUtil.e(TAG, "progress: " + newProgress);
                    mBar.setProgress(newProgress);
                    // The bar only disappears at exactly 100. Until then it shows the last
                    // progress value reported.
                    if (newProgress == 100) {
                        mBar.setVisibility(View.GONE);
                    }
                }
            });

        } else if (TextUtil.isTxt(fileUrl)) {
            // Text files need no viewer and are loaded from their own URL.
            wvPreview.loadUrl(fileUrl);
            // 启用javascript
            wvPreview.getSettings().setJavaScriptEnabled(true);
            wvPreview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });

            wvPreview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    LogUtil.e(TAG, "progress: " + newProgress);
                    mBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        mBar.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            // Any file that is neither an Office document nor text falls through here.
            wvPreview.setVisibility(View.GONE);
            tvNotSupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy() so the WebView releases its resources when the
        // activity goes away.
        if (wvPreview != null) {
            wvPreview.removeAllViews();
            wvPreview.destroy();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key must match the one used by the launching code. A missing key leaves fileUrl
        // null, which initViewsAndEvents treats as no file.
        fileUrl = extras.getString("SCHOOLPASS_PREVIEW_URL");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_preview_webview;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
