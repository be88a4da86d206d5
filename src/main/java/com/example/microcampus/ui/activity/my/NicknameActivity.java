/*
 * Edits the user's nickname: shows the current name passed in the extras, checks the edited text
 * and sends it to the server. A save click trims the input, rejects empty text, strips all
 * whitespace, rejects '@' or '#', and rejects more than 12 characters; each rejection shows a
 * toast and keeps the screen open. Only when the server replies with the string "success" is the
 * new name returned to the caller, stored in Constants.NICKNAME and persisted with GetData before
 * the screen closes.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NicknameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_nickname_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_nickname_keep)
    TextView tv_keep;
    @BindView(R.id.et_nickname_input_nickname)
    EditText et_input_nickname;

    /**
     * Holds the nickname received from the caller under the "name" key. It is only used to prefill
     * the input.
     */
    private String name;
    @Override
    protected void getBundleExtras(Bundle extras) {
        name = extras.getString("name");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_nickname;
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
        // A null or empty name leaves the input blank.
        if (!TextUtils.isEmpty(name)) {
            et_input_nickname.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons hide the keyboard first, so it is not left open after finish or while a
        // toast shows.
        if (v == tv_cancel) {
            BaseTools.closeKeyBord(this);
            finish();
        } else if (v == tv_keep) {   //保存
            BaseTools.closeKeyBord(this);
            // trim only removes leading and trailing spaces. The regex below also removes inner
            // ones.
            String nickname = et_input_nickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.showShort(this, getString(R.string.edit_content));
                return;
            }

            //去掉空格、制表符、回车、换行符
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            // The pattern removes every whitespace run anywhere in the text, so "Tom Lee" is saved
            // as "TomLee".
            Matcher m = p.matcher(nickname);
            nickname = m.replaceAll("");

            if (nickname.contains("@") || nickname.contains("#")) {    //昵称遇到非法字符
                ToastUtil.showShort(this, getString(R.string.input_error_word));
                return;
            }

            // The limit is checked after whitespace removal and counts Java chars. So "a b c d e f
            // g", 13 chars as typed, becomes "abcdefg" with 7 chars and passes.
            if (nickname.length() > 12) {    //昵称大于12个字符
                ToastUtil.showShort(this, getString(R.string.no_more_than_12_words));
                return;
            }

            //保存到服务器
            saveNickname(nickname);
        }
    }

    /**
     * 保存数据
     * @param nickname      昵称
     */
    private void saveNickname(final String nickname) {
        // The request is built for the "nickname" field. A failure only toasts the message and
        // keeps the screen open.
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("nickname", nickname), new SuccessListenter() {
            @Override
            public void success(String json) {
                // Any reply that does not parse to exactly "success" is ignored, which leaves the
                // screen open with no message.
                if ("success".equals(FastJsonTo.StringToObject(NicknameActivity.this, json, String.class))) {
                    ToastUtil.showShort(NicknameActivity.this, getString(R.string.success));
                    Bundle bundle = new Bundle();
                    // The caller receives which field changed under "key" and its new value under
                    // "value", with PersonalInformationActivity.RESULT_CODE as the result code.
                    bundle.putString("key", "nickname");
                    bundle.putString("value", nickname);
                    readyGoBackResult(PersonalInformationActivity.RESULT_CODE, bundle);

                    // The in-memory constant is updated first, then written under NICKNAME_KEY.
                    Constants.NICKNAME = nickname;
                    GetData.save(NicknameActivity.this, Constants.NICKNAME_KEY, Constants.NICKNAME);
                    finish();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(NicknameActivity.this, msg);
            }
        });
    }
}
