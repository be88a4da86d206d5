/*
 * Lets the user change the resume phone number only after proving it. A valid number triggers a
 * server request for a verification code, and the returned code and that number are kept.
 * Confirming compares the typed code with the kept code locally. On a match the kept number goes
 * back to the caller and the screen closes.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeButton;

/**
 * 修改简历手机号：验证码核对通过后以结果码 111 带回 "phone"
 */
public class ResumePhoneModifyActivity extends BaseActivity {
    // 由 ResumePhoneModifyActivity_ViewBinding 赋值
    EditText etModifyPhone;
    EditText etModifyCode;
    TimeButton tvModifySendCode;
    TextView tvModifyEnsure;

    public static final int RESULT_CODE = 111;
    /**
     * Set together with code only when a code arrives. The returned number is therefore the one
     * the code went to, even if the field was edited later.
     */
    private String phone;
    private String code;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_resume_phone_modify;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("修改手机号");
        tvModifySendCode.setLenght(60000L);// 设置读秒时间为60秒
    }

    @Override
    protected void loadData() {
    }

    public void onViewClicked(View view) {
        BaseTools.closeKeyBord(this);
        if (view == tvModifySendCode) {
            String mobile = etModifyPhone.getText().toString().trim();
            // Can_click is set false first and set true again only after the number passes the
            // check below.
            tvModifySendCode.setCan_click(false);
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showShort(this, getString(R.string.input_phone_hint));
            } else if (mobile.length() == 11 && mobile.startsWith("1")) {
                tvModifySendCode.setCan_click(true);
                getCode(mobile);
            } else {
                ToastUtil.showShort(this, getString(R.string.phone_format_is_not_correct));
            }
        } else if (view == tvModifyEnsure) {
            String input = etModifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showShort(this, getString(R.string.input_code_hint));
            } else if (!TextUtils.isEmpty(code) && input.equals(code)) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                readyGoBackResult(RESULT_CODE, bundle);
                finish();
            } else {
                ToastUtil.showShort(this, getString(R.string.input_code_error));
            }
        }
    }

    /**
     * 获取验证码（1：修改手机短信验证码）
     */
    private void getCode(final String mobile) {
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(mobile, "1", "", "", "", Constants.TOKEN, Constants.IDENTITY), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                // The code is read from the "data" field. An empty value keeps any earlier code
                // and phone and calls setClean on the button.
                String codeText = FastJsonTo.StringToObject(ResumePhoneModifyActivity.this, str, String.class, "data");
                if (!TextUtils.isEmpty(codeText)) {
                    code = codeText;
                    phone = mobile;
                } else {
                    ToastUtil.showShort(ResumePhoneModifyActivity.this, getString(R.string.get_code_please_again));
                    tvModifySendCode.setClean();
                }
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ResumePhoneModifyActivity.this, msg);
                tvModifySendCode.setClean();
            }
        });
    }
}
