/*
 * Startup screen that finds the API host, shows an optional welcome ad and then routes the user
 * on. loadData requests the gate address, retrying up to three attempts in total, then saves it
 * and calls getWelAd. getWelAd shows any ad image and starts a 3-second countdown whether or not
 * an ad arrived. Expiry of the countdown, a skip tap, or a return from the ad page calls goTo,
 * which runs at most once. goTo opens LoginActivity or auto-logs in through login() with stored
 * credentials after a phone-state permission check.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.addialog.AdInfo;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.UploadUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能: 欢迎页面
 */

public class WelcomeActivity extends BaseActivity {
    ImageView ivWelAdPic;
    TextView tvWelAdBt;
    TextView tvWelSkipBt;

    /**
     * Set by getWelAd. It stays null until that response arrives or if parsing fails, so the click
     * handler checks it first.
     */
    AdInfo adInfo;

    /**
     * Created in SkipTo. It is cancelled on skip, on opening the ad and in onDestroy, so its
     * onFinish cannot route a second time.
     */
    private TimeCounts timeCounts;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // The ad and skip buttons stay hidden unless an ad with an image URL arrives.
        tvWelAdBt.setVisibility(View.GONE);
        tvWelSkipBt.setVisibility(View.GONE);
    }

    private void login() {

        // The stored password is kept encoded and is decoded here. The decoded value is both sent
        // and saved with the user.
        final String pwd = Base64Demo.decode(Constants.PWD);

        HttpPost.getStringData(this, LoginApiPresent.loginParams(WelcomeActivity.this, Constants.LOGIN_INFO, pwd), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // A parsed user means the login worked. The session is saved, IM login and the
                // upload of recorded ad clicks are started, and MainActivity opens. Any parse
                // failure falls back to the login screen.
                UserEntity userEntity = FastJsonTo.StringToObject(WelcomeActivity.this, result, UserEntity.class);
                if (userEntity != null) {

                    SaveUserInfo.save(WelcomeActivity.this, userEntity, pwd);
                    ImLoginUtil.getInstance().imLogin();
                    UploadUtils.uploadClickAdNumData(WelcomeActivity.this);
                    readyGoThenKill(MainActivity.class);

                } else {
                    readyGoThenKill(LoginActivity.class);
                }
            }

            @Override
            public void fail(String result) {
                // The failure message is shown, then the user goes to manual login.
                ToastUtil.showShort(WelcomeActivity.this, result);
                readyGoThenKill(LoginActivity.class);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Auto-login resumes only when the permission flow reports it was granted. Other results
        // for that request do nothing here.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            login();
        }

        // 111 is the request code used when opening the ad link, so returning from the ad page
        // continues routing whatever its result.
        if (requestCode == 111) {
            goTo();
        }
    }


    /**
     * Counts every loadData call, including retries, and is never reset.
     */
    private int repeatCount = 0;

    @Override
    protected void loadData() {

        /**
         * 检查一下host设置
         */
        repeatCount++;
        // First call gives 1, and each failed attempt calls loadData again. The fourth call
        // reaches 4, shows the failure toast and stops. That means at most three host requests,
        // after which the screen stays without routing.
        if (repeatCount > 3) {
            ToastUtil.showShort(this, getString(R.string.wait_dialog_fail));
            return;
        } else {
            HostUtil.setHeaderHost();
        }

        ((GetRequest) OkGo.get("https://gate.host.example/").tag(this))
                .execute(new StringCallback() {
                    // Success is only accepted when the body parses to an entity with a non-empty
                    // gate. Anything else retries and counts toward the limit.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e(WelcomeActivity.this.TAG, "checkHost: " + s);
                        OneStringEntity entity = FastJsonTo.StringToObject(WelcomeActivity.this, s, OneStringEntity.class);
                        if (entity != null && !TextUtils.isEmpty(entity.getGate())) {
                            String http = entity.getGate();
                            // An http gate is switched to https before saving. replace changes
                            // every occurrence of the substring, not only the prefix.
                            if (http.startsWith("http://")) {
                                http = http.replace("http://", "https://");
                            }
                            HostUtil.saveHost(http);//保存到shared
                            // The ad request starts only once a host has been saved.
                            getWelAd();
                        } else {
                            loadData();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network errors retry through loadData the same way, sharing the same
                        // three-attempt limit.
                        loadData();
                    }
                });
    }

    private void getWelAd() {
        HttpPost.getStringData(this, LoginApiPresent.getWelAdParams(Constants.SCHOOL_ID), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                // Reads the "ad_info" object of the response.
                adInfo = FastJsonTo.StringToObject(WelcomeActivity.this, result, AdInfo.class, "ad_info");

                if (adInfo != null) {
                    // The image and the ad and skip buttons appear only when a URL is present. An
                    // ad without one leaves the screen blank but still counts down.
                    if (!TextUtils.isEmpty(adInfo.getUrl())) {
                        tvWelAdBt.setVisibility(View.VISIBLE);
                        tvWelSkipBt.setVisibility(View.VISIBLE);

                        ILFactory.getLoader().loadNet(ivWelAdPic, adInfo.getUrl(), null);
                    }
                }

                // The countdown starts whether or not an ad was found, and fail starts it too, so
                // routing happens in every case where this request completes.
                SkipTo();
            }

            @Override
            public void fail(String result) {

                SkipTo();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 3000 ms total with a 1000 ms tick. onTick does nothing and onFinish calls goTo.
     */
    private void SkipTo() {
        /**
         * 显示3s后跳转
         */
        //倒计时
        timeCounts = new TimeCounts(3000, 1000);//  总共运行3s  间隔1s
        timeCounts.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling goTo after the activity is gone.
        if (timeCounts != null) {
            timeCounts.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles taps on the ad image and the skip button by view id.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_wel_ad_pic:

                if (adInfo != null) {
                    // A click with an ad id is stored locally with user id, identity, ad id and
                    // time in whole seconds, for example 12345678 ms giving 12345. login later
                    // uploads these records.
                    if (!TextUtils.isEmpty(adInfo.getId())) {
                        ClickAdsDB db = ClickAdsDB.getClickAdsDB(this);
                        db.addClickAdData(Constants.USER_ID,
                                Constants.IDENTITY + "",
                                adInfo.getId(),
                                String.valueOf(System.currentTimeMillis() / 1000));
                    }

                    // Only an ad with a link stops the countdown and opens the web page, and
                    // request code 111 makes the return call goTo. A tap on an ad without a link
                    // records the click and lets the countdown run on.
                    if (!TextUtils.isEmpty(adInfo.getAd_link())) {
                        if (timeCounts != null) {
                            timeCounts.cancel();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", adInfo.getAd_link());
                        readyGoForResult(WebViewActivity.class, 111, bundle);
                    }
                }
                break;
            case R.id.tv_wel_skip_bt:
                // The timer is cancelled before routing so that its onFinish cannot fire
                // afterwards.
                if (timeCounts != null) {
                    timeCounts.cancel();
                }
                goTo();
                break;
        }
    }

    /**
     * Several paths reach goTo: timer expiry, skip, and return from the ad page. This flag makes
     * only the first of them route.
     */
    boolean goToCalled = false;

    private void goTo() {

        if (!goToCalled) {
            goToCalled = true;
            // Not logged in sends the user to LoginActivity.
            if (Constants.IS_LOGIN) {

                if (Constants.FINGERPRINT_ENABLED) {
                    // With fingerprint login on and both fingerprint credentials stored, the user
                    // goes to LoginActivity instead of auto-login. With fingerprint on but
                    // incomplete credentials, the same path as the non-fingerprint branch runs.
                    if (!TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
                        readyGoThenKill(LoginActivity.class);
                    } else {
                        // Auto-login needs both a user code and a stored password. If either is
                        // missing, the user goes to manual login.
                        if (!TextUtils.isEmpty(Constants.USER_CODE) && !TextUtils.isEmpty(Constants.PWD)) {
                            //判断当前权限
                            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.READ_PHONE_STATE)) {
                                login();
                            } else {
                                try {
                                    PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(this);
                                    // The dialog starts the permission request with
                                    // P_REQUEST_CODE. A granted result comes back through
                                    // onActivityResult, which then calls login. An exception is
                                    // printed and leaves the screen where it is.
                                    permissionInfoDialog.showDialog(PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.READ_PHONE_STATE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            readyGoThenKill(LoginActivity.class);
                        }
                    }
                } else {
                    // Same credential and permission checks as in the fingerprint branch above.
                    if (!TextUtils.isEmpty(Constants.USER_CODE) && !TextUtils.isEmpty(Constants.PWD)) {
                        //判断当前权限
                        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.READ_PHONE_STATE)) {
                            login();
                        } else {
                            try {
                                PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(this);
                                permissionInfoDialog.showDialog(PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.READ_PHONE_STATE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        readyGoThenKill(LoginActivity.class);
                    }
                }
            } else {
                readyGoThenKill(LoginActivity.class);
            }
        }
    }

    /*
     * 定义一个倒计时的内部类
     */
    class TimeCounts extends CountDownTimer {
        /**
         * Total duration first, then the tick interval, both in milliseconds.
         */
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Routing when the countdown expires. goToCalled stops this from repeating a skip or
            // ad-return route that already happened.
            goTo();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }
}
