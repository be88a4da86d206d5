/*
 * Shows one entry's detail in a web view. The entry id comes from the fragment arguments. loadData
 * first sets up the web view and then requests the detail for that id. HTML content in the
 * response is wrapped in a mobile-sized page and drawn inline. Failing that, a url is loaded and
 * links stay inside the view. With neither, an empty state is shown, and a failed fetch only shows
 * a toast.
 */
package com.example.microcampus.ui.activity.help;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.HeroListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyWebView;

/**
 * 名家富豪webView
 */

public class HeroWebViewFragment extends BaseFragment {

    /**
     * Set from the layout by the view binding class, and set back to null on unbind.
     */
    @BindView(R.id.wb_hero_web_view_myWebView)
    MyWebView wb_myWebView;

    /**
     * Entry id read from the "t_id" argument in initViewsAndEvents and sent with the content
     * request in loadData.
     */
    private String id;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_hero_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() returns null when no bundle was set, so this line throws
        // NullPointerException unless the creator passed arguments.
        id = getArguments().getString("t_id");
    }

    @Override
    protected void loadData() {

        // Settings are applied before the request, so they are in place whichever content branch
        // loads the page.
        showWebView();

        HttpPost.getStringData(this, ApplyApiPresent.getOtherRankContent(id),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        // Parses the response into HeroListEntity using the "content" key. If
                        // parsing gives null, nothing is loaded and no empty state appears.
                        HeroListEntity entity = FastJsonTo.StringToObject(getActivity(), data, HeroListEntity.class, "content");
                        if (entity != null) {
                            // Inline content wins over a url when both are present.
                            if (!TextUtils.isEmpty(entity.getContent())) {
                                // With a null base url, relative links and images in the content
                                // resolve against about:blank.
                                wb_myWebView.loadDataWithBaseURL(null, getHtmlData(entity.getContent()), "text/html", "utf-8", null);
                            } else if (!TextUtils.isEmpty(entity.getUrl())) {
                                //加载需要显示的网页
                                wb_myWebView.loadUrl(entity.getUrl());
                                //设置Web视图
                                wb_myWebView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // Loading the clicked url into the same view and returning
                                        // true keeps navigation inside this web view instead of
                                        // handing it to another app.
                                        view.loadUrl(url);
                                        return true;
                                    }
                                });
                            } else {
                                showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // The loading state is cleared before the toast, so a failed fetch leaves
                        // a blank web view rather than an error page.
                        showSuccess();
                        ToastUtil.showShort(getActivity(), error);
                    }


                    @Override
                    public void before() {
                        // Runs before the request, so the loading state covers the fetch.
                        showLoading();
                    }
                });
    }



    /**
     * Turns on JavaScript and cache-first loading: LOAD_CACHE_ELSE_NETWORK uses any cached copy,
     * even an expired one, before going to the network. Pinch zoom is allowed while the on-screen
     * zoom buttons stay hidden.
     */
    private void showWebView(){
        wb_myWebView.getSettings().setAppCacheEnabled(true);
        wb_myWebView.getSettings().setJavaScriptEnabled(true);
        wb_myWebView.getSettings().setDisplayZoomControls(false);
        wb_myWebView.getSettings().setSupportZoom(true);
        wb_myWebView.getSettings().setBuiltInZoomControls(true);
        wb_myWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // SINGLE_COLUMN fits the content to the screen width.
        wb_myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wb_myWebView.requestFocus();
        wb_myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); //滚动条




    }


    /**
     * Wraps an HTML fragment in a full page whose viewport matches the device width and whose
     * images shrink to fit. For example, "<p>Hi</p>" becomes
     * "<html><head>…</head><body><p>Hi</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }
}
