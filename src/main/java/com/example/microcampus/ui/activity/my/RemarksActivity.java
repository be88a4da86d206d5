/*
 * Lets the user change a contact's remark and submit it through the IM contact service. The
 * current remark and the contact id arrive as extras, and loadData puts the remark into the input
 * field. The toolbar's right button trims the input and sends it with the app key, while the clear
 * icon empties the field. The outcome of the call is reported only through toasts, and the screen
 * stays open afterwards.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 备注信息
 */
public class RemarksActivity extends BaseActivity implements View.OnClickListener {

    EditText et_input_remarks;
    ImageView iv_clear;
    private String uid, remarks;
    IYWContactService contactService;

    /**
     * Every outcome of chgContactRemark ends in a toast: a fixed text on success, the raw progress
     * number, or the error description.
     */
    IWxCallback callback = new IWxCallback() {
        @Override
        public void onSuccess(Object... result) {
            ToastUtil.showShort(RemarksActivity.this, "Success");
        }

        @Override
        public void onProgress(int progress) {
            ToastUtil.showShort(RemarksActivity.this, progress + "");
        }

        @Override
        public void onError(int errCode, String description) {
            ToastUtil.showShort(RemarksActivity.this, description);
        }

    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_remarks;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras use the keys "remarks" and "id"; the remark is shown by loadData and the id
        // is the contact passed to chgContactRemark.
        remarks = extras.getString("remarks");
        uid = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        // The contact service is fetched here, so it exists before onClick can use it.
        contactService = ImLoginUtil.getInstance().getIMKit().getContactService();
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.remarks_information));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.complete));
        tvToolbarRight.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        et_input_remarks.setText(remarks);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed for both buttons before either action runs.
        BaseTools.closeKeyBord(this);
        if (v == tvToolbarRight) {
            remarks = et_input_remarks.getText().toString().trim();
            // Because the text is trimmed first, an input of only spaces, for example "   ",
            // becomes "" and shows the field's hint instead of being sent.
            if (!TextUtils.isEmpty(remarks))
                contactService.chgContactRemark(uid, Constants.ALIBAICHUAN_APP_KEY, remarks, callback);
            else
                ToastUtil.showShort(this, et_input_remarks.getHint().toString());
        } else if (v == iv_clear) {
            et_input_remarks.setText("");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
