/*
 * Lets the user edit a personal signature and post it to the server. initViewsAndEvents wires both
 * buttons to onClick and pre-fills the input with the cached Constants.SIGNATURE. Pressing keep
 * sends non-empty text through saveNickname, whose success callback updates Constants.SIGNATURE,
 * stores it through GetData under SIGNATURE_KEY and closes the screen; cancel closes it without
 * sending anything.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class AutographActivity extends BaseActivity implements View.OnClickListener{
    TextView tv_cancel;
    TextView tv_keep;
    EditText et_input_autograph;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_autograph;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        tv_cancel.setOnClickListener(this);
        tv_keep.setOnClickListener(this);
        // Only a non-empty cached signature is copied in; otherwise the field keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            et_input_autograph.setText(Constants.SIGNATURE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v){
        if (v==tv_cancel){
            BaseTools.closeKeyBord(this);
            finish();
        } else if (v==tv_keep){
            BaseTools.closeKeyBord(this);
            String signature = et_input_autograph.getText().toString();
            // Empty input only shows the input_autograph toast and sends nothing; text of spaces
            // is not empty and is sent as it is.
            if (TextUtils.isEmpty(signature)) {
                ToastUtil.showShort(this, getString(R.string.input_autograph));
            } else {
                saveNickname(signature);
            }
        }
    }

    /**
     * Posts the field "signature" with the new text through updateUserInfo, using a request that
     * shows a dialog. The cache and stored value change only when the reply parses to the string
     * "success"; any other reply leaves the screen open with no message, while fail shows the
     * server's message.
     */
    private void saveNickname(final String signature) {
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("signature",signature),
                new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        String result = FastJsonTo.StringToObject(AutographActivity.this, data, String.class);
                        if ("success".equals(result)) {
                            ToastUtil.showShort(AutographActivity.this, getString(R.string.success));
                            Constants.SIGNATURE=signature;
                            GetData.save(AutographActivity.this,Constants.SIGNATURE_KEY,Constants.SIGNATURE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showShort(AutographActivity.this, msg);
                    }
                });
    }
}
