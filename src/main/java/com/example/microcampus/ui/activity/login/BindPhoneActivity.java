/*
 * Binds a phone number to an account, with the account and school taken from the launching extras.
 * onClick routes the send-code, no-code and confirm taps. getCode stores the server's code and the
 * number it was sent to in the shared code and phone fields, and loadgetInfo reads both when it
 * sends the bind request. A bind request goes out only after the typed code matches the stored
 * one. On success, account and phone go to ModifyPwdActivity, so a code must have been fetched
 * before confirm can succeed.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.dialog.NoCodeDialog;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class BindPhoneActivity extends BaseActivity {
    /**输入手机号*/
    EditText etBindPhonePhone;
    /**发送验证码按钮*/
    TimeButton timebtnBindPhoneCode;
    /**输入验证码*/
    ClearEditText etBindPhoneCode;


    /**
     * 验证码
     */
    private String code = "";
    /**用户账号*/
    String userAccount;
    /**学校信息*/
    SchoolsEntity schoolsEntity;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // schoolsEntity supplies id and is_school to both requests; getCode reads it without a
        // null check, while loadgetInfo skips its request when it is null.
        userAccount = extras.getString("user_account");
        schoolsEntity = (SchoolsEntity) extras.getSerializable("SchoolEntity");
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bind_phone;
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.binding_phone);
        // The countdown length passed to the button is 60 * 1000 = 60000.
        timebtnBindPhoneCode.setLenght(60 * 1000);
    }
    @Override
    protected void loadData() {
    }
    /**
     * 手机号
     */
    private String phone;
    public void onClick(View view) {
        // The keyboard is closed on every tap before the view id is dispatched.
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.timebtn_bind_phone_code://发送验证码

                timebtnBindPhoneCode.setCan_click(false);

                String mobile = etBindPhonePhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(BindPhoneActivity.this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only length and first character are checked: "13812345678" passes, "23812345678"
                // fails on its first character and the ten-character "1381234567" fails on length.
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    Toast.makeText(BindPhoneActivity.this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }

                timebtnBindPhoneCode.setCan_click(true);
                //请求
                getCode(mobile);
                break;
            case R.id.tv_bind_phone_no_code://忘记验证码
                new NoCodeDialog(this).showDialog();
                break;
            case R.id.tv_bind_phone_ensure://确定
                String input_code = etBindPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(input_code)) {
                    Toast.makeText(BindPhoneActivity.this, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // code stays empty until getCode succeeds, so confirming before a code has arrived
                // always lands here; a typed "123456" against a stored "123456" goes on to the
                // bind request.
                if (TextUtils.isEmpty(code)||!input_code.equals(code)){
                    Toast.makeText(BindPhoneActivity.this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                //请求
                loadgetInfo();
                break;
        }
    }
    /**
     * 获取验证码
     */
    private void getCode(final String phone) {

        // The request carries the account and the school's id and is_school alongside the number;
        // the reply is handled by the listener below.
        HttpPost.getStringData(this, LoginApiPresent.
                getMobileVerifyCode(phone,"0",userAccount,schoolsEntity.getId(),schoolsEntity.getIs_school(),"", -1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String requestJson) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(BindPhoneActivity.this, requestJson, ToastEntity.class);
                // The code is kept only when the parsed data is non-empty, and phone is recorded
                // at the same moment, so loadgetInfo sends the number the code was issued for
                // rather than whatever the field holds later.
                if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getData())) {
                    code = toastEntity.getData();
                    BindPhoneActivity.this.phone = phone;
                } else {
                    // Without a usable code in the reply, setClean is called on the button and any
                    // earlier code is left as it was.
                    timebtnBindPhoneCode.setClean();
                }

            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(BindPhoneActivity.this,message);
            }
        });
    }
    private void loadgetInfo() {
        // With no school information the confirm tap sends nothing.
        if (schoolsEntity!=null) {
            HttpPost.getDataDialog(this, LoginApiPresent.userBindMobile(userAccount, phone, schoolsEntity.getId(), schoolsEntity.getIs_school(),etBindPhoneCode.getText().toString().trim(),"000000190001010000"),
                    new SuccessListenter() {
                        @Override
                        public void success(String requestJson) {
                            // StringToTrue decides success from the reply; on false nothing
                            // further happens in this method.
                            boolean isSuccess = FastJsonTo.StringToTrue(BindPhoneActivity.this, requestJson);
                            if (isSuccess) {
                                Bundle bundle = new Bundle();
                                // ModifyPwdActivity gets ISFirst 1 and type 0 here, while
                                // FindBackPwdActivity sends type 1 to the same screen.
                                bundle.putInt("ISFirst", 1);
                                bundle.putString("user_account", userAccount);
                                bundle.putString("user_phone", phone);
                                bundle.putInt("type",0);
                                readyGoThenKill(ModifyPwdActivity.class, bundle);
                            }
                        }
                        @Override
                        public void fail(String message) {
                            ToastUtil.showShort(BindPhoneActivity.this,message);
                        }
                    });
        }
    }
}
