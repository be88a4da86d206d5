/*
 * Lets the user edit their email address. The input is prefilled from the "email" extra, and the
 * keep button trims and checks the input, then posts it to the server as the "email" user field.
 * Only a server reply that parses to the string "success" closes the screen with a result bundle.
 * Any other reply leaves the screen open without a message, and a failure shows the server's
 * message.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 修改邮箱：保存到服务器后以结果码 102 带回 key "email" 和 value
 */
public class MailboxActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvKeep;
    private EditText etMailbox;

    /**
     * Current address passed in by the caller; when it is null or empty, the input starts blank.
     */
    private String email;

    @Override
    protected void getBundleExtras(Bundle extras) {
        email = extras.getString("email");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mailbox;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = (TextView) findViewById(R.id.tv_mailbox_cancel);
        tvKeep = (TextView) findViewById(R.id.tv_mailbox_keep);
        etMailbox = (EditText) findViewById(R.id.et_mailbox_input);
        tvCancel.setOnClickListener(this);
        tvKeep.setOnClickListener(this);
        if (!TextUtils.isEmpty(email)) {
            etMailbox.setText(email);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for both buttons, so the keyboard is hidden before the screen closes or a toast
        // appears.
        BaseTools.closeKeyBord(this);
        if (v == tvCancel) {
            finish();
        } else if (v == tvKeep) {
            String mailbox = etMailbox.getText().toString().trim();
            // Empty input is rejected before the format check, so it gets the generic prompt
            // rather than the format message; for example, "  " trims to "" and shows
            // edit_content.
            if (TextUtils.isEmpty(mailbox)) {
                ToastUtil.showShort(this, getString(R.string.edit_content));
                return;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(mailbox).matches()) {
                ToastUtil.showShort(this, "邮箱格式不正确");
                return;
            }
            saveMailbox(mailbox);
        }
    }

    private void saveMailbox(final String mailbox) {
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("email", mailbox), new SuccessListenter() {
            @Override
            public void success(String json) {
                if ("success".equals(FastJsonTo.StringToObject(MailboxActivity.this, json, String.class))) {
                    ToastUtil.showShort(MailboxActivity.this, getString(R.string.success));
                    Bundle bundle = new Bundle();
                    // The result names the changed field under "key" and carries the new text
                    // under "value", rather than using an "email" key.
                    bundle.putString("key", "email");
                    bundle.putString("value", mailbox);
                    // The result is set before finish so the caller receives it when this screen
                    // closes.
                    readyGoBackResult(PersonalInformationActivity.RESULT_CODE, bundle);
                    finish();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(MailboxActivity.this, msg);
            }
        });
    }
}
