/*
 * Shows the shipping company, tracking number and a goods image passed in as extras, and loads the
 * tracking page URL in an embedded WebView. getBundleExtras fills the four string fields that
 * initViewsAndEvents and loadData then read.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 查看物流：显示快递公司、单号和商品图片，物流轨迹页面（shipping_url）在网页里显示
 */
public class OrderLogisticsActivity extends BaseActivity {
    private ImageView ivImg;
    private TextView tvName;
    private TextView tvCode;
    private WebView webView;

    /**
     * These default to empty strings, so a field never holds null even if the extras are not read.
     */
    private String shippingName = "";
    private String shippingCode = "";
    private String shippingUrl = "";
    private String shippingImg = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each key falls back to an empty string when the caller leaves it out.
        shippingName = extras.getString("shipping_name", "");
        shippingCode = extras.getString("shipping_code", "");
        shippingUrl = extras.getString("shipping_url", "");
        shippingImg = extras.getString("shipping_img", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(getString(R.string.view_logistics));
        ivImg = (ImageView) findViewById(R.id.iv_order_logistics_img);
        tvName = (TextView) findViewById(R.id.tv_order_logistics_name);
        tvCode = (TextView) findViewById(R.id.tv_order_logistics_code);
        webView = (WebView) findViewById(R.id.wv_order_logistics);
        ILFactory.getLoader().loadNet(ivImg, shippingImg, null);
        tvName.setText(shippingName);
        tvCode.setText(shippingCode);
        // JavaScript and DOM storage are turned on for the tracking page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadData() {
        // With no URL the WebView stays blank, while the name, code and image are still shown.
        if (!TextUtils.isEmpty(shippingUrl)) {
            webView.loadUrl(shippingUrl);
        }
    }
}
