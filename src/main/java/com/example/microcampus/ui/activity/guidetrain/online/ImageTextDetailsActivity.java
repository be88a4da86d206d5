/*
 * Shows one image-and-text lecture and times how long the user stays on it before they can submit
 * it for study hours. loadData fetches the lecture by id and type, fills the header views, and
 * hands the rich-text body to a bundled HTML page through a JavaScript bridge. For lectures with
 * status 1, a CountDownTimer counts down from the schedule value and keeps the remaining seconds
 * in curSecond. Pausing and resuming the activity stops and rebuilds that timer. When the user
 * leaves, a dialog either submits the lecture (when the countdown has reached zero) or just
 * closes.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * description:图文详情：
 */
public class ImageTextDetailsActivity extends BaseActivity implements View.OnClickListener {

    RoundedImageView ivImageTextDetailsImg;
    TextView tvImageTextDetailsTitle;
    TextView tvImageTextDetailsHouse;
    TextView tvImageTextDetailsView;
    KYWebView wvImageTextDetailsContent;
    TextView tvImageTextDetailsQuit;
    ImageView ivImageTextDetailsComplete;

    /**
     * Lecture type from the extras, sent with the id to GetLecture.
     */
    private int type = 0;
    /**
     * Lecture id from the "id" extra, used both to load and to submit the lecture.
     */
    private String lid = "";
    /**
     * Schedule value of the loaded lecture, used as the countdown length in seconds.
     */
    private int time = 0;

    /**
     * Greater than zero means the quit button goes through the timing dialog instead of closing at
     * once.
     */
    private int is_enroll = 0;

    /**
     * Stays null until loadData succeeds with a parsable result.
     */
    private LectureEntity lectureEntity;
    private ReminderDialog dialog;//弹框

    /**
     * Stays null unless the lecture status is 1, so startCount does nothing until then.
     */
    private CountDownTimer mTimer;//时间计时器
    /**
     * Remaining seconds, rewritten by setTitle on every tick, so stopCount and startCount resume
     * from where the countdown paused.
     */
    private int curSecond;//当前计时秒数

    /**
     * JSON of a NoticeEntity wrapping the lecture content, returned to the page by callAndroid.
     */
    private String mags = "";//富文本内容json

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Keys "id", "type" and "is_enroll" are read here, before the views are set up.
        lid = extras.getString("id");
        type = extras.getInt("type");
        is_enroll = extras.getInt("is_enroll");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_image_text_details;
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        toolbarBack.setOnClickListener(this);
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText("00:00:00");
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImageTextDetailsImg.getLayoutParams();
        // Makes the banner full screen width with a 23:10 aspect ratio, e.g. a 1080 px wide screen
        // gives a height of 10800 / 23 = 469 px.
        lp.width = ScreenUtil.getScreenWidth();
        lp.height = ((lp.width * 10) / 23);
        ivImageTextDetailsImg.setLayoutParams(lp);

        tvImageTextDetailsQuit.setOnClickListener(this);
        dialog = new ReminderDialog(this);
        dialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                // A countdown at zero means the reading time is met, so confirming submits;
                // otherwise confirming just leaves without recording time.
                if (curSecond == 0) {
                    setSubmit();
                } else {
                    finish();
                }
            }
        });
        dialog.setCancelClickListener(new ReminderDialog.OnCancelListener() {
            @Override
            public void onClick() {
                // Cancelling means the user keeps reading, so the timer that the quit click
                // stopped is rebuilt from the saved seconds.
                startCount();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the countdown while the screen is hidden, so time off screen is not counted.
        stopCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before loadData has created a timer too, and then does nothing because mTimer is
        // still null.
        startCount();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == tvImageTextDetailsQuit) {
            // Only enrolled users on an in-progress lecture (status 1) get the timing dialog;
            // everyone else leaves at once.
            if (is_enroll > 0 && 1 == lectureEntity.getStatues()) {
                // The timer is stopped while the dialog is open; the dialog's cancel path restarts
                // it.
                stopCount();
                if (curSecond == 0) {
                    dialog.showDialog("文章已看完，提交以后可获得学时！");
                } else {
                    dialog.showDialog("学习时间不足" + lectureEntity.getSchedule() + "分钟，不予以时间记录，不计算学时");
                }
            } else {
                finish();
            }
        } else if (view == toolbarBack) {
            if (wvImageTextDetailsContent.canGoBack()) {
                wvImageTextDetailsContent.goBack();
            } else {
                finish();
            }
        }
    }

    /*
    提交
     */
    private void setSubmit() {
        // Blocks repeated taps while the request is in flight; both callbacks re-enable the
        // button.
        tvImageTextDetailsQuit.setClickable(false);
        HttpPost.getDataDialog(this, EducationApiPresent.SubmitArticleLecture(lid), new SuccessListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                tvImageTextDetailsQuit.setClickable(true);
                String string = FastJsonTo.StringToObject(ImageTextDetailsActivity.this, result, String.class);
                // Only a parsed body equal to "true" counts as success; any other value leaves the
                // user on the page with the button enabled again.
                if (!TextUtils.isEmpty(string) && "true".equals(string)) {
                    ToastUtil.showShort(ImageTextDetailsActivity.this, "提交成功");
                    // Result code 34 tells the calling screen that the lecture was submitted.
                    setResult(34);
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                tvImageTextDetailsQuit.setClickable(true);
                ToastUtil.showShort(ImageTextDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.GetLecture(lid, type), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                lectureEntity = FastJsonTo.StringToObject(ImageTextDetailsActivity.this, result, LectureEntity.class);
                if (lectureEntity != null) {
                    //标题
                    if (!TextUtils.isEmpty(lectureEntity.getTitle())) {
                        tvImageTextDetailsTitle.setText(lectureEntity.getTitle());
                    } else {
                        tvImageTextDetailsTitle.setText("");
                    }
                    //富文本
                    if (!TextUtils.isEmpty(lectureEntity.getContent())) {
                        wvImageTextDetailsContent.setVisibility(View.VISIBLE);
                        NoticeEntity noticeEntity = new NoticeEntity();
                        noticeEntity.setContent(lectureEntity.getContent());
                        // The content is wrapped in a NoticeEntity before serializing, so the page
                        // receives a JSON object with a content field instead of the raw HTML.
                        mags = JSON.toJSONString(noticeEntity);
                        // The WebView is set up and loaded only when there is content, so mags is
                        // filled before the page can ask for it.
                        initWebViewSettings();
                    } else {
                        wvImageTextDetailsContent.setVisibility(View.GONE);
                    }
                    //学时
                    tvImageTextDetailsHouse.setText(lectureEntity.getArticle_score() + "学时");
                    //浏览次数
                    tvImageTextDetailsView.setText(lectureEntity.getScan_num() + "次");
                    //图片
                    ILFactory.getLoader().loadNet(ivImageTextDetailsImg, lectureEntity.getBanner_pic(), null);
                    //进度根据状态设置
                    if (lectureEntity.getStatues() == 0) {
                        ivImageTextDetailsComplete.setVisibility(View.GONE);
                        tvImageTextDetailsQuit.setText(getString(R.string.quit));
                        tvImageTextDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                        tvImageTextDetailsQuit.setClickable(false);
                        time = lectureEntity.getSchedule();
                        setTitle(time);
                    } else if (1 == lectureEntity.getStatues()) {
                        ivImageTextDetailsComplete.setVisibility(View.GONE);
                        tvImageTextDetailsQuit.setText(getString(R.string.quit));
                        tvImageTextDetailsQuit.setBackgroundResource(R.drawable.bg_train_title_ellipse);
                        tvImageTextDetailsQuit.setClickable(true);
                        time = lectureEntity.getSchedule();
                        // setSecond only builds a timer; startCount then cancels it and starts a
                        // fresh one from curSecond.
                        setSecond(time);
                        startCount();
                    } else if (9 == lectureEntity.getStatues()) {
                        tvImageTextDetailsQuit.setText(getString(R.string.quit));
                        tvImageTextDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                        tvImageTextDetailsQuit.setClickable(false);
                        ivImageTextDetailsComplete.setVisibility(View.VISIBLE);
                        toolbarTitle.setText("00:00:00");
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);

                }
            }

            @Override
            public void fail(String error) {
                showEmpty();
            }
        });
    }

    //初始化WebView的设置
    private void initWebViewSettings() {
        wvImageTextDetailsContent.getSettings().setAllowFileAccess(true);//设置运行WebView使用File协议
        wvImageTextDetailsContent.getSettings().setJavaScriptEnabled(true);
        wvImageTextDetailsContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置支持JavaScript打开新窗口
        //不允许File协议页面访问任意来源
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Called by reflection and guarded to API 16+, where
                // setAllowUniversalAccessFromFileURLs exists; any failure is printed and loading
                // continues.
                Method method = wvImageTextDetailsContent.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wvImageTextDetailsContent.getSettings(), false);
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
        // No cache is used for loads, so the asset page is read fresh each time.
        wvImageTextDetailsContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存模式设置
        wvImageTextDetailsContent.getSettings().setAppCacheEnabled(true);//开启application cache
        wvImageTextDetailsContent.getSettings().setDomStorageEnabled(true);//开启DOM storage
        wvImageTextDetailsContent.getSettings().setDatabaseEnabled(true);//开启数据库存储
        wvImageTextDetailsContent.getSettings().setBuiltInZoomControls(true);//放大缩小
        wvImageTextDetailsContent.setWebViewClient(new HelloWebViewClient());
        // Exposes JsInteration to the page's JavaScript as the global object named android, e.g.
        // android.callAndroid().
        wvImageTextDetailsContent.addJavascriptInterface(new JsInteration(), "android");
        // The local editor page renders the content it pulls through the bridge.
        wvImageTextDetailsContent.loadUrl("file:///android_asset/meditor/index.html");
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的本页里加载
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Returning true for every URL keeps the WebView on the asset page; links with any
            // scheme other than http or https are simply dropped.
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    public class JsInteration {
        //重要：一定要加上这个注释
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }

    @Override
    public void setTitle(int second) {
        // Updating curSecond here is what lets each timer tick record the remaining time.
        curSecond = second;
        if (second == 0) {
            toolbarTitle.setText("00:00:00");
            return;
        } else {
            int h;
            int d;
            int s;
            // Splits seconds into zero-padded h:m:s, e.g. 3725 gives h = 1, temp = 125, d = 2, s =
            // 5, shown as "01:02:05"; hours of 10 or more are printed unpadded.
            int temp = second % 3600;
            String timer = "";
            h = second / 3600;
            if (h < 10) {
                timer = "0" + h + ":";
            } else {
                timer = h + ":";
            }
            d = temp / 60;
            if (d < 10) {
                timer += "0" + d + ":";
            } else {
                timer += d + ":";
            }
            s = temp % 60;
            if (s < 10) {
                timer += "0" + s;
            } else {
                timer += s;
            }
            toolbarTitle.setText(timer);
        }
    }

    /**
     * 设定指定秒数
     */
    public void setSecond(int second) {
        curSecond = second;
        setTitle(second);
        // The 500 ms interval ticks twice a second, so truncating the remaining time to whole
        // seconds does not skip a displayed second.
        mTimer = new CountDownTimer(second * 1000, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates toward zero, e.g. 4999 ms left shows as 4 seconds.
                setTitle((int) (millisUntilFinished / 1000.0F));
            }

            @Override
            public void onFinish() {
                // Zeroing curSecond here is what switches the quit dialog to its submit message
                // and makes confirming call setSubmit.
                setTitle(0);
                tvImageTextDetailsQuit.setText(getString(R.string.setting_modify_submit));
            }
        };
    }

    /**
     * 停止计时
     *
     * @return 当前秒数
     */
    public int stopCount() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The timer is only cancelled, not cleared, so startCount can later rebuild it.
        return curSecond;
    }

    /**
     * 重新计时
     */
    public void startCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // A new timer is needed because a cancelled CountDownTimer restarts from its original
            // length; with curSecond at 0 it finishes at once and reruns onFinish.
            mTimer = new CountDownTimer(curSecond * 1000, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    setTitle((int) (millisUntilFinished / 1000.0F));
                }

                @Override
                public void onFinish() {
                    setTitle(0);
                    tvImageTextDetailsQuit.setText(getString(R.string.setting_modify_submit));
                }
            };
            mTimer.start();
        }
    }

    /**
     * 设置返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //canGoBack()表示是否可以返回,true表示可以返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvImageTextDetailsContent.canGoBack()) {
            wvImageTextDetailsContent.goBack();//webview返回上一页
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && !wvImageTextDetailsContent.canGoBack()) {
            finish();
            return true;
        }
        return false;
    }
}
