/*
 * Shows one notice, fetched by the id passed in the launch extras, inside a local HTML page.
 * loadData requests the notice, and only on success does it store the notice as JSON in mag and
 * then configure the WebView and load the asset page. The page's script reads that JSON back
 * through the "android" JavaScript interface. The WebView never follows link navigation itself:
 * http and https links go to an external activity. Both the hardware back key and the toolbar back
 * arrow step back through web history before finishing.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TwoClassNoticeWBActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.kyWebView)
    KYWebView kyWebView;
	@BindView(R.id.myProgressBar)
    ProgressBar progressBar;
	/**
	 * Asset page loaded only after the notice arrives; it gets its content from callAndroid rather
	 * than from the URL.
	 */
	private String url = "file:///android_asset/meditor/index.html";
	private String id;
	//传入本地文件
	private String mag;
	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_web_view;
	}

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "id" key yields "", which is still sent to GetNotice.
        id = extras.getString("id", "");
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
        // Back is consumed in both branches, either going back in history or finishing, so only
        // non-back keys return false to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack()) {
			kyWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !kyWebView.canGoBack()) {
            finish();
            return true;
        }
        return false;
    }

	private void initWebViewSettings() {
		kyWebView.enablecrossdomain41();
		// 本页只从 assets 加载，页内脚本不需要读取其他本地文件
		kyWebView.getSettings().setAllowFileAccessFromFileURLs(false);
		kyWebView.getSettings().setAllowFileAccess(true);
		kyWebView.getSettings().setJavaScriptEnabled(true);
		kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 本地文件中的js不可访问其他来源的内容
		try {
			// The setting is applied by reflection and only on API 16 and up; any reflection
			// failure is printed and setup continues with the remaining settings.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Class clazz = kyWebView.getSettings().getClass();
				Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[] { boolean.class });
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
		// LOAD_NO_CACHE makes each load fetch from the source instead of reusing cached responses.
		kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		kyWebView.getSettings().setAppCacheEnabled(true);
		kyWebView.getSettings().setDomStorageEnabled(true);
		kyWebView.getSettings().setDatabaseEnabled(true);

		kyWebView.getSettings().setBuiltInZoomControls(true);

		kyWebView.setWebChromeClient(new HelloWebChromeClient());
		kyWebView.setWebViewClient(new HelloWebViewClient());
		// Registered before loadUrl so the interface is present when the asset page's scripts
		// first run.
		kyWebView.addJavascriptInterface(new JsInteration(), "android");
		kyWebView.loadUrl(url);
	}

	private class HelloWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is hidden; for example, 40 makes an INVISIBLE bar visible and sets it
			// to 40.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {

				if (View.INVISIBLE == progressBar.getVisibility())
					progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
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
			// 通知里的网页链接交给浏览器打开，不在带 android 接口的本页里加载
			String scheme = Uri.parse(url).getScheme();
			// Only these two schemes leave the app; any other scheme is dropped, since the method
			// returns true for every URL and the WebView never loads the link itself.
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
			return true;
		}
		


		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}
	}

	public class JsInteration {
		@JavascriptInterface
		public String callAndroid() {
			return mag;

		}
	}

	@Override
	protected void loadData() {
		// before shows loading, success parses the response, and fail shows the empty state
		// without touching the WebView.
		TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetNotice(id), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                NoticeEntity notice = FastJsonTo.StringToObject(TwoClassNoticeWBActivity.this, result, NoticeEntity.class);
                if (null != notice) {
                    // Must be set before initWebViewSettings starts the load, so that the page's
                    // first callAndroid already sees the notice.
                    mag = JSON.toJSONString(notice);
                    initWebViewSettings();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String fail) {
                showEmpty();
            }

        });
	}
	@Override
	public void onClick(View v) {
		// Registered only on the toolbar back arrow, which mirrors the back-key handling.
		if (kyWebView.canGoBack()) {
			kyWebView.goBack();
		} else {
			finish();
		}

	}

}
