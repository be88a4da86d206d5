/*
 * Binds a phone number in two steps that share the phone and code fields. Tapping tb_get_code
 * checks the number's format and calls getCode, which stores the code the server returns together
 * with the number it was sent to. Tapping tv_binding compares the typed code with that stored code
 * and, on a match, calls binding. binding posts the number and code, hands the number back to the
 * calling screen in a result bundle, and finishes. getCode must succeed before binding can run,
 * because until then the stored code is empty and every code is rejected.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;
import com.example.microcampus.widget.TimeButton;

/**
 * 绑定手机号界面
 */
public class MyBindPhoneActivity extends BaseActivity implements View.OnClickListener {

  EditText et_phone_code;
  EditText et_phone;
  TimeButton tb_get_code;
  TextView tv_binding;

  /**
   * Set together only by a successful getCode. binding sends this stored number, not the current
   * text of et_phone, so editing the field after requesting a code does not change the number that
   * gets bound.
   */
  private String phone;
  private String code;

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_my_bind_phone;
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
    rlBaseTitle.setVisibility(View.VISIBLE);
    rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
    toolbarTitle.setText(getString(R.string.binding_phone));

    tv_binding.setOnClickListener(this);
    tb_get_code.setOnClickListener(this);

    tb_get_code.setLenght(60000L);// 设置读秒时间为60秒
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onClick(View v) {
    // Runs before the view check, so the keyboard closes for either button.
    BaseTools.closeKeyBord(this);
    if (v == tv_binding) {
      // This local shadows the field; this.code below is the code returned by the server.
      String code = et_phone_code.getText().toString();
      if (TextUtils.isEmpty(code)) {
        Toast.makeText(this, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
        return;
      } else {
        // When getTime returns 60, this only shows a toast. Execution carries on to the code
        // comparison below.
        if (tb_get_code.getTime() == 60) {
          Toast.makeText(this, getString(R.string.input_again_get_code), Toast.LENGTH_SHORT).show();
        }

        // 判断验证码是否相同
        if (!TextUtils.isEmpty(this.code) && code.equals(this.code)) {
          // 绑定手机号码
          binding();
          return;
        } else {
          Toast.makeText(this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
          return;
        }
      }
    } else if (v == tb_get_code) {
      String mobile = et_phone.getText().toString().trim();
      // The button is disabled first and re-enabled only when the number passes the check. An
      // empty or badly formatted number leaves it disabled.
      tb_get_code.setCan_click(false);
      if (TextUtils.isEmpty(mobile)) {
        Toast.makeText(this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
        return;
      } else {
        // Needs exactly 11 characters with a leading "1", so "13800000000" passes, while a
        // 10-digit number or one starting with "2" shows the format toast.
        if (mobile.length() == 11 && mobile.substring(0, 1).equals("1")) {
          tb_get_code.setCan_click(true);
          // 获取验证码
          getCode(mobile);
          return;
        } else {
          Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
          return;
        }
      }
    }
  }

  /**
   * 获取验证码
   */
  private void getCode(final String phone) {
    // The "data" field of the response is read as a String and taken as the verification code. An
    // empty value is handled like a failure.
    HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "2", "", "", "", Constants.TOKEN, Constants.IDENTITY), new SuccessLoadingListenter() {
      @Override
      public void success(String str) {
        String codeText = FastJsonTo.StringToObject(MyBindPhoneActivity.this, str, String.class, "data");
        if (!TextUtils.isEmpty(codeText)) {
          code = codeText;
          MyBindPhoneActivity.this.phone = phone;
        } else {
          ToastUtil.showShort(MyBindPhoneActivity.this, getString(R.string.get_code_please_again));
          // Also called in fail, so the button is reset after both an empty code and a request
          // error.
          tb_get_code.setClean();
        }
      }

      @Override
      public void before() {

      }

      @Override
      public void fail(String msg) {
        ToastUtil.showShort(MyBindPhoneActivity.this, msg);
        tb_get_code.setClean();
      }
    });
  }

  /**
   * 绑定手机
   */
  private void binding() {
    // Sends the stored phone together with the typed code, which onClick has already matched
    // against the stored code.
    HttpPost.getDataDialog(this, ApplyApiPresent.setMobile(phone, et_phone_code.getText().toString()), new SuccessListenter() {
      @Override
      public void success(String str) {
        EntityPojo entity = FastJsonTo.StringToEntityPojo(MyBindPhoneActivity.this, str);
        // Only ret "200" counts as success. A null entity shows nothing, and any other ret shows
        // the server's msg.
        if (entity != null && entity.ret.equals("200")) {
          // 修改成功后带回数据
          IsSuccessedToast.makeText(MyBindPhoneActivity.this, true, getString(R.string.phone_binding_success), Toast.LENGTH_SHORT).show();

          Bundle bundle = new Bundle();
          bundle.putString("key", "phone");
          bundle.putString("value", phone);
          // The caller reads the "key"/"value" pair to see which field changed, here "phone", and
          // what its new value is.
          readyGoBackResult(PersonalInformationActivity.RESULT_CODE, bundle);
          finish();
        } else if (entity != null) {
          IsSuccessedToast.makeText(MyBindPhoneActivity.this, false, entity.msg, Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void fail(String msg) {
        // The screen stays open on failure, so the user can tap bind again.
        ToastUtil.showShort(MyBindPhoneActivity.this, msg);
      }
    });
  }
}
