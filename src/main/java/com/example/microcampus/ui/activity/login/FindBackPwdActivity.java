/*
 * Recovers a password. The user types an account and phone and asks for a verification code. On
 * confirm, the typed code is matched against the one the server returned before a recovery request
 * is sent. onClick writes the account and phone into shared fields that getCode and getEnsure both
 * read, and getCode keeps the returned code in the code field, so confirm can only pass after a
 * successful fetch. On success, account and phone go to ModifyPwdActivity with type 1 and
 * readyGoThenKill is called.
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

public class FindBackPwdActivity extends BaseActivity {

    /**
     * 输入手机号
     */
    EditText etFindbackPwdPhone;
    /**
     * 发送验证码按钮
     */
    TimeButton timebtnFindbackPwdCode;
    /**
     * 输入验证码
     */
    ClearEditText etFindbackPwdPwd;
    /**
     * 输入账号
     */
    ClearEditText etFindbackPwdId;
    /**
     * 验证码
     */
    private String code = "";
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_find_back_pwd;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    @Override
    protected void loadData() {
    }
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.find_back_pwd);
        // The countdown length passed is 60 * 1000 = 60000, the same as on the binding screen.
        timebtnFindbackPwdCode.setLenght(60 * 1000);
    }
    private String phone = "";
    private String account = "";

    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.timebtn_findback_pwd_code://发送验证码
                // Account and phone are written to the fields before validation, because getCode
                // reads the account from the field rather than from a parameter.
                timebtnFindbackPwdCode.setCan_click(false);
                account = etFindbackPwdId.getText().toString().trim();
                phone = etFindbackPwdPhone.getText().toString().trim();

                if (TextUtils.isEmpty(account)) {
                    // The empty-account message reuses the input's hint text instead of a string
                    // resource.
                    Toast.makeText(FindBackPwdActivity.this, etFindbackPwdId.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(FindBackPwdActivity.this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same rule as the binding screen: exactly 11 characters with a leading "1", so
                // "15900001111" passes and "1590000111" does not.
                if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                    Toast.makeText(FindBackPwdActivity.this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }

                timebtnFindbackPwdCode.setCan_click(true);
                // getCode receives the validated phone but takes the account from the field set
                // above.
                getCode(phone);
                break;
            case R.id.tv_findback_pwd_no_pwd://忘记验证码
                new NoCodeDialog(this).showDialog();
                break;
            case R.id.tv_findback_pwd_ensure://确定
               String  input_code = etFindbackPwdPwd.getText().toString().trim();

                // Account and phone are read again here, so getEnsure sends the current field
                // contents rather than the values captured when the code was requested.
                account = etFindbackPwdId.getText().toString().trim();
                phone = etFindbackPwdPhone.getText().toString().trim();

                // Checks run in this order: account present, code present, then code match; the
                // phone is not checked again at this step.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(FindBackPwdActivity.this, etFindbackPwdId.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(input_code)) {
                    Toast.makeText(FindBackPwdActivity.this, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // code is empty until a successful getCode, so confirming first always shows this
                // error; otherwise the trimmed input must equal the stored code exactly.
                if (TextUtils.isEmpty(code) || !input_code.equals(code)) {
                    Toast.makeText(FindBackPwdActivity.this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                getEnsure();
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getCode(String phone) {

        // Unlike the binding screen, this request passes "1" and empty school values, together
        // with the account typed on this screen.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone,"1",account,"","","", -1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String requestJson) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(FindBackPwdActivity.this, requestJson, ToastEntity.class);
                // Only a non-empty data value is kept as the code; an unparsable or empty reply
                // calls setClean on the button and leaves any earlier code in place.
                if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getData())) {
                    code = toastEntity.getData();
                } else {
                    timebtnFindbackPwdCode.setClean();
                }

            }

            @Override
            public void fail(String message) {
                // Failure messages from the request layer are shown as a short toast, and the
                // stored code is not touched.
                ToastUtil.showShort(FindBackPwdActivity.this,message);
            }
        });
    }

    private void getEnsure() {
        // The entered code is read from its input again and sent with the account and phone.
        HttpPost.getDataDialog(this, LoginApiPresent.FindUserPassword( account, phone,etFindbackPwdPwd.getText().toString().trim()),
                new SuccessListenter() {
                    @Override
                    public void success(String requestJson) {
                        boolean isSuccess = FastJsonTo.StringToTrue(FindBackPwdActivity.this, requestJson);
                        // A false result from StringToTrue ends the flow here with no further
                        // message from this method.
                        if (isSuccess) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("ISFirst", 1);
                            bundle.putString("user_account", account);
                            bundle.putString("user_phone", phone);
                            // type 1 marks this path, where BindPhoneActivity sends 0; ISFirst is
                            // 1 in both.
                            bundle.putInt("type",1);
                            readyGoThenKill(ModifyPwdActivity.class, bundle);
                        }
                    }
                    @Override
                    public void fail(String message) {
                        ToastUtil.showShort(FindBackPwdActivity.this,message);
                    }
                });
    }

}
