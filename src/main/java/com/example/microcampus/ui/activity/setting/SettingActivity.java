/*
 * Settings screen that sends each row tap to one settings sub-screen, checks for an app update, or
 * logs the user out. The update check asks the server for a VersionPojo and then either shows an
 * UpdateView for it or a toast saying the app is current. Logout goes through the IM login service
 * first. Only when that service reports success are the open activities closed, the static
 * Constants login fields and their saved copies reset, and the login screen started in a new task.
 * On an IM failure the user stays logged in and sees a toast with the error text.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.example.microcampus.R;
import com.example.microcampus.api.HomeApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.update.Common;
import com.example.microcampus.update.UpdateView;
import com.example.microcampus.update.VersionPojo;
import com.example.microcampus.utils.ToastUtil;

/**
 * 设置：修改密码、新消息通知、意见反馈、功能介绍、用户协议、关于我们、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvModify;
    private TextView tvNotice;
    private TextView tvOpinion;
    private TextView tvIntroduce;
    private TextView tvAgreement;
    private TextView tvAbout;
    private TextView tvVersion;
    private TextView tvLogout;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("设置");
        tvModify = (TextView) findViewById(R.id.tv_setting_modify);
        tvNotice = (TextView) findViewById(R.id.tv_setting_notice);
        tvOpinion = (TextView) findViewById(R.id.tv_setting_opinion);
        tvIntroduce = (TextView) findViewById(R.id.tv_setting_introduce);
        tvAgreement = (TextView) findViewById(R.id.tv_setting_agreement);
        tvAbout = (TextView) findViewById(R.id.tv_setting_about);
        tvVersion = (TextView) findViewById(R.id.tv_setting_version);
        tvLogout = (TextView) findViewById(R.id.tv_setting_logout);
        // Common.getVerName supplies the installed version name shown after the label.
        tvVersion.setText("检查更新  v" + Common.getVerName(this));
        tvModify.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        tvOpinion.setOnClickListener(this);
        tvIntroduce.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    /**
     * The tapped view is matched by identity against the eight rows; taps from any other view do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == tvModify) {
            readyGo(ModifyPasswordActivity.class);
        } else if (v == tvNotice) {
            readyGo(NoticeActivity.class);
        } else if (v == tvOpinion) {
            readyGo(OpinionActivity.class);
        } else if (v == tvIntroduce) {
            readyGo(IntroduceActivity.class);
        } else if (v == tvAgreement) {
            readyGo(AgreementActivity.class);
        } else if (v == tvAbout) {
            readyGo(AboutUsActivity.class);
        } else if (v == tvVersion) {
            checkUpdate();
        } else if (v == tvLogout) {
            doLogout();
        }
    }

    private void checkUpdate() {
        HttpPost.getDataDialog(this, HomeApiPresent.updateParams(), new SuccessListenter() {
            @Override
            public void success(String result) {
                VersionPojo pojo = FastJsonTo.StringToObject(SettingActivity.this, result, VersionPojo.class);
                // A reply that does not parse to a VersionPojo ends the check silently.
                if (pojo == null) {
                    return;
                }
                // Common.newVersion decides from the server's version string whether an update is
                // offered.
                if (Common.newVersion(pojo.getVersion(), SettingActivity.this)) {
                    new UpdateView(SettingActivity.this).updateIs(pojo);
                } else {
                    ToastUtil.showShort(SettingActivity.this, "已是最新版本");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(SettingActivity.this, msg);
            }
        });
    }

    /**
     * 同 MainActivity.doLogout：IM 退出成功后清除登录信息并回到登录页
     */
    private void doLogout() {
        // The push id is cleared before the IM logout is even attempted, so it stays cleared even
        // when logout fails.
        GetData.save(this, Constants.GETUI_ID_KEY, "");
        // Pending IM notifications are also cleared up front, whatever the logout result.
        ImLoginUtil.getInstance().getIMKit().clearNotification();
        ImLoginUtil.getInstance().getIMKit().getLoginService().logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                // The reset touches activities and views, so it is posted to the UI thread
                // whatever thread the IM callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes every activity the app manager tracks before the login screen
                        // starts.
                        BaseAppManager.getAppManager().finishAllActivity();
                        // The in-memory session fields are reset first and then written to storage
                        // below, so both the running process and the next start see a logged-out
                        // user.
                        Constants.PWD = "";
                        Constants.TOKEN = "";
                        Constants.IS_LOGIN = false;
                        Constants.FINGERPRINT_ENABLED = false;
                        Constants.SCHOOL_ID = "";
                        Constants.USER_ID = "";
                        Constants.IDENTITY = 0;
                        Constants.MALL_HISTORY = "";
                        Constants.NEWMUSIC_HISTORY = "";
                        Constants.LEAVE_SCHOOL_HISTORY = "";
                        Constants.PHONE = "";
                        // Each saved value is the Constants value just reset, so the stored and
                        // in-memory states match.
                        GetData.save(SettingActivity.this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
                        GetData.save(SettingActivity.this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
                        GetData.save(SettingActivity.this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
                        GetData.save(SettingActivity.this, Constants.TOKEN_KEY, Constants.TOKEN);
                        GetData.save(SettingActivity.this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                        GetData.save(SettingActivity.this, Constants.PWD_KEY, Constants.PWD);
                        GetData.save(SettingActivity.this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                        GetData.save(SettingActivity.this, Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);
                        GetData.save(SettingActivity.this, Constants.USER_ID_KEY, Constants.USER_ID);
                        GetData.save(SettingActivity.this, Constants.IDENTITY_KEY, Constants.IDENTITY);
                        GetData.save(SettingActivity.this, Constants.PHONE_KEY, Constants.PHONE);
                        // The IM helper runs its own logout step after the local state is cleared.
                        ImLoginUtil.getInstance().afterLogout();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK starts login as the root of a fresh task, so
                        // Back cannot return to any screen from the old session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onError(int code, final String info) {
                // The failure toast is posted to the UI thread too; the login state is left
                // untouched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(SettingActivity.this, getString(R.string.setting_logout_fail) + info);
                    }
                });
            }

            // Logout progress is not shown.
            @Override
            public void onProgress(int position) {
            }
        });
    }
}
