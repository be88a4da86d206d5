/*
 * Shows an event's description screen: a banner image sized from the screen width sits above a
 * WebView holding HTML text fetched from the server. initViewsAndEvents sets up the colored title
 * bar, the back button and the banner height. loadData requests the description, passes the
 * returned HTML through getHtmlData into showWebView, and loads the returned image URL into the
 * banner. The loading, success, empty and error states are switched through the base class's
 * showLoading, showSuccess, showEmpty and showError.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.EventEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 赛事说明
 */

public class EventDescriptionActivity extends BaseActivity {
    @BindView(R.id.iv_event_description_top)
    ImageView ivEventDescriptionTop;
    @BindView(R.id.wb_event_description_webView)
    WebView wbEventDescriptionWebView;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_event_description;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText(getString(R.string.event_description));
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivEventDescriptionTop.getLayoutParams();
        // Integer division runs before the multiply, so the height rounds down in steps: a
        // 1080-pixel screen gives 1080 / 15 * 7 = 72 * 7 = 504, while a 1000-pixel screen gives 66
        // * 7 = 462 rather than 466.
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;// 控件的高强制设成整个屏幕宽度的 7/15
        ivEventDescriptionTop.setLayoutParams(linearParams);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(EventDescriptionActivity.this, NewMusicApiPresent.getDesc(), new SuccessLoadingListenter() {
            @Override
            public void success(String results) {
                // showSuccess runs before parsing, so a reply that parses to null swaps the
                // success view straight for the empty view.
                showSuccess();
                EventEntity entity = FastJsonTo.StringToObject(EventDescriptionActivity.this, results, EventEntity.class);
                if (null != entity) {
                    // An empty description leaves the WebView blank, but the banner image is still
                    // requested on the next step.
                    if (!TextUtils.isEmpty(entity.getDesc())){
                        showWebView(entity.getDesc());
                    }
                    ILFactory.getLoader().loadNet(ivEventDescriptionTop, entity.getImg(), null);
                } else {
                    showEmpty(getString(R.string.common_empty_msg), 0);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    /**
     * 动态加载html，支持图片加载
     * @param desc html 正文
     */
    private void showWebView(String desc) {
        // The HTML is passed in as a string with no base URL and no history URL, after getHtmlData
        // has wrapped it with a viewport and image sizing.
        wbEventDescriptionWebView.loadDataWithBaseURL(null,getHtmlData(desc), "text/html", "utf-8", null);
        //开启应用缓存
        wbEventDescriptionWebView.getSettings().setAppCacheEnabled(true);
        //开启 JavaScript
        wbEventDescriptionWebView.getSettings().setJavaScriptEnabled(true);
        //设置支持缩放
        wbEventDescriptionWebView.getSettings().setDisplayZoomControls(false);
        wbEventDescriptionWebView.getSettings().setSupportZoom(true);
        wbEventDescriptionWebView.getSettings().setBuiltInZoomControls(true);
        // SINGLE_COLUMN makes the text and images fit the width of the view.
        wbEventDescriptionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //能够接受焦点
        wbEventDescriptionWebView.requestFocus();
        wbEventDescriptionWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    }

    /**
     * 构造html 标签的方法
     * @param bodyHTML body 内容
     * @return 完整的 html
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fixes the page width to the device width and turns off pinch scaling
        // inside the page. The img rule shrinks any wider picture to the screen width while
        // keeping its aspect ratio. bodyHTML is joined in exactly as given, with no escaping.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Tints the status bar with the same color given to the title bar in initViewsAndEvents.
        StatusBarUtil.setColor(EventDescriptionActivity.this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }
}
