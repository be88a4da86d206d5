/*
 * Lets the user edit their hobby text and save it to the server. The current hobby arrives in the
 * extras under "hobby" and prefills the input. Save trims the text, rejects an empty result or one
 * longer than 100 characters with a toast, and then posts updateUserInfo("hobby", text). Only a
 * parsed response of "success" returns the new value to the caller as a key/value bundle with
 * PersonalInformationActivity.RESULT_CODE and closes the screen.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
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

public class HobbyActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_cancel, tv_keep;
    EditText et_input_hobby;
    private String hobby;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString yields null when the key is missing; the TextUtils.isEmpty check below handles
        // that case.
        hobby = extras.getString("hobby");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hobby;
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
        tv_cancel.setOnClickListener(this);
        tv_keep.setOnClickListener(this);

        // Only a non-empty hobby prefills the input, so the field keeps its layout default
        // otherwise.
        if(!TextUtils.isEmpty(hobby)){
            et_input_hobby.setText(hobby);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before either button is handled, including before finish() on
        // cancel.
        BaseTools.closeKeyBord(this);
        if(v == tv_cancel){
            finish();
        }else if(v == tv_keep){
            // Leading and trailing spaces are removed first, so "  chess  " is saved as "chess"
            // and "   " counts as empty.
            String trim = et_input_hobby.getText().toString().trim();
            if(TextUtils.isEmpty(trim)){
                ToastUtil.showShort(this,getString(R.string.edit_content));
                return;
            }
            // length() counts UTF-16 chars, so a trimmed text of exactly 100 chars is accepted and
            // 101 is rejected.
            if(trim.length() > 100){
                ToastUtil.showShort(this,getString(R.string.no_more_than_100_words));
                return;
            }
            saveHobby(trim);
        }
    }

    private void saveHobby(final String hobby) {
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("hobby",  hobby), new SuccessListenter() {
            @Override
            public void success(String t) {
                // The response is parsed to a String; any value other than "success" leaves the
                // screen open and shows nothing.
                String s = FastJsonTo.StringToObject(HobbyActivity.this, t, String.class);
                if("success".equals(s)){
                    ToastUtil.showShort(HobbyActivity.this,getString(R.string.success));
                    Bundle bundle =new Bundle();
                    bundle.putString("key","hobby");
                    bundle.putString("value",hobby);
                    // The bundle names the field ("key" = "hobby") and its new value, so the
                    // caller can update whichever field came back.
                    HobbyActivity.this.readyGoBackResult(PersonalInformationActivity.RESULT_CODE, bundle);
                    finish();
                }
            }

            @Override
            public void fail(String string) {
                // On failure the message from the request layer is shown as is, and the screen
                // stays open for another try.
                ToastUtil.showShort(HobbyActivity.this,string);
            }
        });
    }
}
