/*
 * Lets a user change their password and then forces a fresh login. The submit handler checks the
 * three fields in a fixed order, posts the change through HttpPost with a progress dialog, and
 * calls doLogout only when the reply's ret is "200". doLogout logs out of the IM service first.
 * Only when that succeeds does it, on the UI thread, wipe the static login state in Constants and
 * its saved copies, close all activities and open LoginActivity in a new task. The view fields
 * must be bound by ModifyPasswordActivity_ViewBinding before initViewsAndEvents runs, because it
 * dereferences tvSubmit.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity {
    /**
     * Package-private so ModifyPasswordActivity_ViewBinding, in the same package, can assign and
     * clear them.
     */
    EditText etOri;
    EditText etNewOnce;
    EditText etNewTwice;
    TextView tvSubmit;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_setting_modify_password;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_modify);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before any branch runs, so it is closed whether a validation
                // toast or the request follows.
                BaseTools.closeKeyBord(ModifyPasswordActivity.this);
                // The checks stop at the first failure, so only one toast appears. For example, a
                // valid original password with an empty first new field shows toast_2.
                // TextUtils.isEmpty comes first, so isPasswordType only sees non-empty text.
                if (TextUtils.isEmpty(etOri.getText()) || !TextUtil.isPasswordType(etOri.getText().toString())) {
                    ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_1));

                } else if (TextUtils.isEmpty(etNewOnce.getText()) || !TextUtil.isPasswordType(etNewOnce.getText().toString())) {
                    ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_2));

                } else if (TextUtils.isEmpty(etNewTwice.getText()) || !TextUtil.isPasswordType(etNewTwice.getText().toString())) {
                    ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_3));

                } else if (!etNewOnce.getText().toString().equals(etNewTwice.getText().toString())) {
                    ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_4));

                } else {
                    // Both new-password copies are sent, and at this point they are equal.
                    HttpPost.getDataDialog(ModifyPasswordActivity.this, ApiPresent.getChangePassword(etOri.getText().toString()
                            , etNewOnce.getText().toString(), etNewTwice.getText().toString()), new SuccessListenter() {

                        @Override
                        public void success(String data) {
                            EntityPojo pojo = FastJsonTo.StringToEntityPojo(ModifyPasswordActivity.this, data);
                            // Success requires the ret string to be exactly "200". A null pojo, or
                            // any other ret, takes the else branch.
                            if (pojo != null && "200".equals(pojo.getRet())) {
                                // No success toast here; it appears only after the IM logout
                                // succeeds.
                                doLogout();

                            } else {
                                // Prefers the server's message and falls back to a fixed string
                                // when the pojo is null or its msg is empty.
                                if (pojo != null && !TextUtils.isEmpty(pojo.getMsg())) {
                                    ToastUtil.showShort(ModifyPasswordActivity.this, pojo.getMsg());
                                } else {
                                    ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.square_home_btn_contacts_remark_name_fail));
                                }
                            }
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtil.showShort(ModifyPasswordActivity.this, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Called only after the server has accepted the new password, so every path from here leaves
     * the old session unusable on the server side.
     */
    private void doLogout() {
        // The saved push id is cleared before the IM logout starts, so it stays cleared even if
        // that logout fails.
        GetData.save(this, Constants.GETUI_ID_KEY, "");
        ImLoginUtil.getInstance().getIMKit().clearNotification();
        ImLoginUtil.getInstance().getIMKit().getLoginService().logout(new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                // Both outcomes go through runOnUiThread before showing toasts or starting
                // activities.
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_success));

                        // Finishes every tracked activity; this screen is finished again
                        // explicitly at the end.
                        BaseAppManager.getAppManager().finishAllActivity();

                        // The in-memory values are reset first, and the following saves persist
                        // exactly these values ("" and false), so a restart also sees the user as
                        // logged out.
                        Constants.PWD = "";
                        Constants.TOKEN = "";
                        Constants.IS_LOGIN = false;

                        Constants.FINGERPRINT_ENABLED = false;

                        GetData.save(ModifyPasswordActivity.this, Constants.TOKEN_KEY, Constants.TOKEN);
                        GetData.save(ModifyPasswordActivity.this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                        GetData.save(ModifyPasswordActivity.this, Constants.PWD_KEY, Constants.PWD);

                        GetData.save(ModifyPasswordActivity.this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                        ImLoginUtil.getInstance().afterLogout();
                        Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a new task, so
                        // Back cannot return to screens of the old session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ModifyPasswordActivity.this.finish();
                    }
                });

            }

            @Override
            public void onError(int arg0, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // On failure the user stays on this screen. The password change has
                        // already been accepted and the push id already cleared.
                        ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.square_home_btn_contacts_remark_name_fail) + message);
                    }
                });

            }

            @Override
            public void onProgress(int arg0) {

            }

        });
    }
}
