/*
 * Shows the detail of one item, identified by an id from the launch extras, as an image banner, a
 * title, a scan count and rich-text content rendered in a WebView. loadData requests data for that
 * id. On success it fills the banner from the returned file URLs, sets the title and count, and
 * wraps the content in a NoticeEntity serialized to JSON. That JSON is kept in mags and served to
 * the asset page through the JsInteration object, which scripts see as android. Back navigation
 * first steps back inside the WebView before closing the activity, and the banner is paused on
 * destroy only when it was started.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.TwoClassVoiceAndVideoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZBannerViewHolder;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HistoryMuseumDetailActivity extends BaseActivity {
    @BindView(R.id.banner_history_museum_detail_img)
    MZBannerView bannerHistoryMuseumDetailImg;
    @BindView(R.id.tv_history_museum_detail_title)
    TextView tvHistoryMuseumDetailTitle;
    @BindView(R.id.tv_history_museum_detail_browse)
    TextView tvHistoryMuseumDetailBrowse;
    @BindView(R.id.wb_history_museum_detail)
    KYWebView wbHistoryMuseumDetail;
    /**
     * Set from the "id" extra in getBundleExtras; loadData sends whatever value this holds at the
     * time of the request.
     */
    private String id = "";
    /**
     * URLs collected from the response; its size decides looping, indicators, auto-start and
     * whether onDestroy pauses the banner.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * JSON handed to the page through callAndroid; it stays empty until a response with content
     * arrives, and only then is the WebView configured and loaded.
     */
    private String mags = "";

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("详情");
        // The banner takes the full screen width with a 23:10 ratio, e.g. 1080 * 10 / 23 = 469px
        // high after integer truncation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * 10 / 23);
        bannerHistoryMuseumDetailImg.setLayoutParams(params);
        // The title-bar back button follows the same rule as onBackPressed: go back in the WebView
        // history if possible, otherwise finish.
        ivTwoClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wbHistoryMuseumDetail.canGoBack()) {
                    wbHistoryMuseumDetail.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomCourse(id), new SuccessLoadingListenter() {

            @Override
            public void success(String stringOrJson) {
                // The loading state is cleared before parsing, so the screen leaves the loading
                // view even when the parsed entity is null.
                showSuccess();
                TwoClassVoiceAndVideoEntity voiceAndVideoEntity = FastJsonTo.StringToObject(HistoryMuseumDetailActivity.this, stringOrJson, TwoClassVoiceAndVideoEntity.class);
                // A null entity leaves every view untouched.
                if (voiceAndVideoEntity != null) {
                    if (voiceAndVideoEntity.getFile() != null && voiceAndVideoEntity.getFile().size() > 0) {
                        bannerHistoryMuseumDetailImg.setVisibility(View.VISIBLE);
                        for (int i = 0; i < voiceAndVideoEntity.getFile().size(); i++) {
                            imgList.add(voiceAndVideoEntity.getFile().get(i).getUrl());
                        }
                        // With a single image, looping and the indicator are turned off and
                        // start() is never called, so the picture stays still.
                        if (imgList.size() > 1) {
                            bannerHistoryMuseumDetailImg.setIsCanLoop(true);

                        } else {
                            bannerHistoryMuseumDetailImg.setIsCanLoop(false);
                        }
                        bannerHistoryMuseumDetailImg.setPages(imgList, new MZHolderCreator<MZBannerViewHolder>() {
                            @Override
                            public MZBannerViewHolder createViewHolder() {
                                return new MZBannerViewHolder();
                            }
                        });
                        if (imgList.size() > 1) {
                            bannerHistoryMuseumDetailImg.setIndicatorVisible(true);
                            bannerHistoryMuseumDetailImg.start();
                        } else {
                            bannerHistoryMuseumDetailImg.setIndicatorVisible(false);
                        }

                    } else {
                        bannerHistoryMuseumDetailImg.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(voiceAndVideoEntity.getTitle())) {
                        tvHistoryMuseumDetailTitle.setText(voiceAndVideoEntity.getTitle());
                    } else {
                        tvHistoryMuseumDetailTitle.setText("");
                    }
                    tvHistoryMuseumDetailBrowse.setText(TextUtil.getNumToK(voiceAndVideoEntity.getScan_num()));
                    // The WebView is set up and loaded only when there is content, so mags is
                    // already filled before the page can call callAndroid; without content the
                    // WebView is hidden and never loaded.
                    if (!TextUtils.isEmpty(voiceAndVideoEntity.getContent())) {
                        NoticeEntity notice = new NoticeEntity();
                        notice.setContent(voiceAndVideoEntity.getContent());
                        mags = JSON.toJSONString(notice);
                        initWebViewSettings();
                    } else {
                        wbHistoryMuseumDetail.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // Failure also clears the loading state, then shows the returned message as a
                // toast; the views keep their layout defaults.
                showSuccess();
                ToastUtil.showShort(HistoryMuseumDetailActivity.this, msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (wbHistoryMuseumDetail.canGoBack()) {
            wbHistoryMuseumDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_history_museum_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pause mirrors the start() call in loadData, which only happens for more than one
        // image.
        if (imgList != null && imgList.size() > 1)
            bannerHistoryMuseumDetailImg.pause();
    }


    private void initWebViewSettings() {
        wbHistoryMuseumDetail.enablecrossdomain41();
        // 本页只从 assets 加载，页内脚本不需要读取其他本地文件
        wbHistoryMuseumDetail.getSettings().setAllowFileAccessFromFileURLs(false);
        wbHistoryMuseumDetail.getSettings().setAllowFileAccess(false);
        wbHistoryMuseumDetail.getSettings().setJavaScriptEnabled(true);//启用js
        wbHistoryMuseumDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        //跨域问题
        try {
            // This setting is applied through reflection and only on API 16 and above; any of the
            // caught exceptions is printed and setup continues with the remaining settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wbHistoryMuseumDetail.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wbHistoryMuseumDetail.getSettings(), false);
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
        wbHistoryMuseumDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓冲的模式
        wbHistoryMuseumDetail.getSettings().setAppCacheEnabled(true);//是否启用缓存
        wbHistoryMuseumDetail.getSettings().setDomStorageEnabled(true);//启用本地存储
        wbHistoryMuseumDetail.getSettings().setDatabaseEnabled(true);//启用数据库
        wbHistoryMuseumDetail.getSettings().setBuiltInZoomControls(true);//显示放大缩小
        wbHistoryMuseumDetail.setWebViewClient(new HistoryMuseumDetailActivity.HelloWebViewClient());
        // The interface is registered before loadUrl so the page's scripts can reach it under the
        // name android once the page loads.
        wbHistoryMuseumDetail.addJavascriptInterface(new HistoryMuseumDetailActivity.JsInteration(), "android");

        // The content is not passed in the URL; the page can only reach it through callAndroid.
        wbHistoryMuseumDetail.loadUrl("file:///android_asset/meditor/index.html");
    }

    private class HelloWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的本页里加载
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Returning true for every URL keeps this WebView on the asset page; links with
            // schemes other than http and https are ignored.
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Exposed to page scripts as android; callAndroid returns the current mags JSON, in which only
     * the content field was set by loadData.
     */
    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }
}
