/*
 * Lets a user set or change a password by entering it twice, then posts it together with the
 * account and phone taken from the launching intent. onClick validates the two fields and stores
 * them in pwd1 and pwd2, and modify() then sends those values. The server reply decides whether
 * the screen just closes or the app restarts at LoginActivity. Both success paths clear the saved
 * login flag.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

public class ModifyPwdActivity extends BaseActivity{

    ClearEditText etModifyPwdPwd1;
    ClearEditText etModifyPwdPwd2;

    //0 : 未设置密码
    //1 : 修改密码
    private int isfirst=0;
    /**
     * Picks the toolbar title: 0 shows set_pwd, 1 shows modify_pwd, and any other value leaves the
     * title unchanged.
     */
    private int type=0;
    /**
     * Filled by onClick only after validation passes, and read by modify() and its success
     * callback.
     */
    private String pwd1="",pwd2 = "";

    private String phone,account;

    @Override
    protected void getBundleExtras(Bundle extras) {
        account = extras.getString("user_account");
        isfirst = extras.getInt("ISFirst",0);
        type = extras.getInt("type",0);
        phone = extras.getString("user_phone");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        if (type==0) toolbarTitle.setText(R.string.set_pwd);
        if (type==1) toolbarTitle.setText(R.string.modify_pwd);
    }

    @Override
    protected void loadData() {

    }

    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.tv_modify_pwd_ensure:
                pwd1 = etModifyPwdPwd1.getText().toString().trim();
                pwd2 = etModifyPwdPwd2.getText().toString().trim();
                // The first entry must be non-empty and pass TextUtil.isPasswordType; the second
                // is only checked for emptiness, because the equality test below covers its
                // format.
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                    etModifyPwdPwd1.setShakeAnimation();
                    showToast(getString(R.string.input_pwd_hint_right));
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    etModifyPwdPwd2.setShakeAnimation();
                    showToast(getString(R.string.input_pwd_hint2));
                    return;
                }
                // A mismatch shows a toast without the shake animation used for the empty-field
                // cases.
                if (!pwd1.equals(pwd2)) {
                    showToast(getString(R.string.pwd_not_same));
                    return;
                }
                    // LoginActivity is closed before the request is sent, so it is gone even if
                    // the request fails; the isfirst branch of modify() starts a new one.
                    BaseAppManager.getAppManager().finishActivity(LoginActivity.class);
                    modify();
                    break;
        }
    }

    private void modify() {
        HttpPost.getDataDialog(this, LoginApiPresent.changeUserPasswordFirst(pwd1,pwd2,account,phone), new SuccessListenter() {
            @Override
            public void success(String json) {
                // StringToTrue gates all success handling; when it returns false nothing in this
                // block runs.
                if (FastJsonTo.StringToTrue(ModifyPwdActivity.this,json)) {
                    Constants.IS_LOGIN = false;
                    GetData.save(ModifyPwdActivity.this,Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                    // With isfirst 0 the screen only closes. Any other value also turns off
                    // fingerprint login, closes every activity and opens LoginActivity prefilled
                    // with the phone as account and the new password.
                    if(isfirst==0){
                        ToastUtil.showShort(ModifyPwdActivity.this,getString(R.string.setting_modify_toast_success));
                        finish();
                    } else {
                        Constants.FINGERPRINT_ENABLED = false;
                        GetData.save(ModifyPwdActivity.this,Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                        BaseAppManager.getAppManager().finishAllActivity();
                        Bundle bundle = new Bundle();
                        bundle.putString("user_account", phone);
                        bundle.putString("user_pwd", pwd1);
                        readyGoThenKill(LoginActivity.class,bundle);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ModifyPwdActivity.this,error);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
