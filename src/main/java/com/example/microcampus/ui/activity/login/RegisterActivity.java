/*
 * Activates a school account by checking a student id and name against the chosen school, then
 * moves on to phone binding. onClick either switches the id field to a phone-or-card-id hint, or
 * validates both fields, requires READ_PHONE_STATE and calls register(). register() sends the
 * request and reads its data value to choose the next step. The school comes from the launching
 * intent and is passed on unchanged.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

public class RegisterActivity extends BaseActivity {

    ClearEditText etRegisterStudentId;
    ClearEditText etRegisterStudentName;
    TextView tvRegisterEnsureTip;
    TextView tvRegisterNoTip;
    TextView btnRegisterNoTip;

    /**
     * Read from the intent's SchoolEntity extra; when it is null, register() sends nothing.
     */
    private SchoolsEntity schoolsEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        schoolsEntity = (SchoolsEntity)extras.getSerializable("SchoolEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.activate_school_account);
        // Starts with the alternate-hint button shown and its tip text hidden; pressing the button
        // swaps the two.
        tvRegisterNoTip.setVisibility(View.GONE);
        btnRegisterNoTip.setVisibility(View.VISIBLE);
        setTextView();
        tvRegisterEnsureTip.setVisibility(View.GONE);
    }

    private void setTextView() {
    }

    @Override
    protected void loadData() {

    }

    private void register(){
        if(schoolsEntity!=null) {
            // Sends the trimmed id and name plus the school's id and is_school flag.
            HttpPost.getDataDialog(this, LoginApiPresent.checkUserActiveParams(etRegisterStudentId.getText().toString().trim(),etRegisterStudentName.getText().toString().trim(),schoolsEntity.getId(),schoolsEntity.getIs_school()), new SuccessListenter() {
                @Override
                public void success(String json) {
                    String data = FastJsonTo.StringToObject(RegisterActivity.this, json, String.class, "data");
                    // data "0" opens BindPhoneActivity with the school and the entered id, and "1"
                    // shows account_had_activate. Any other value, or a missing one, does nothing.
                    if ("0".equals(data)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SchoolEntity", schoolsEntity);
                        bundle.putString("user_account", etRegisterStudentId.getText().toString().trim());
                        readyGo(BindPhoneActivity.class, bundle);
                    } else if ("1".equals(data)) {
                        ToastUtil.showShort(RegisterActivity.this, getString(R.string.account_had_activate));
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(RegisterActivity.this, error);
                }
            });
        }
    }

    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.btn_register_no_tip:
                tvRegisterNoTip.setVisibility(View.VISIBLE);
                btnRegisterNoTip.setVisibility(View.GONE);
                // Only the hint changes and the entered text stays; the empty-field toast below
                // shows whichever hint is current.
                etRegisterStudentId.setHint(R.string.input_phone_card_id);
                break;
            case R.id.tv_register_ensure:
                // Each empty field is reported by showing its own hint as the toast text, checking
                // the id first and then the name.
                if (TextUtils.isEmpty(etRegisterStudentId.getText().toString().trim())) {
                    showToast(etRegisterStudentId.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(etRegisterStudentName.getText().toString().trim())) {
                    showToast(etRegisterStudentName.getHint().toString());
                    return;
                }

                // Without READ_PHONE_STATE no request is sent. A dialog asks for the permission
                // with P_REQUEST_CODE instead, and any exception while showing it is only printed.
                if (PermissionsChecker.checkPermissions(this, PermissonsConstant.READ_PHONE_STATE)) {
                    register();
                } else {
                    try {
                        new PermissionInfoDialog(this).showDialog(PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
