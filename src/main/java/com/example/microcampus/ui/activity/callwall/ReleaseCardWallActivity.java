/*
 * A form for posting a new card: the user types text, can toggle anonymous posting, and taps the
 * submit text. Text changes go through MyTextWatcher together with LIMIT. Submit trims the text
 * and checks it. It then posts the text with is_hidden set to "1" or "0" from the toggle. On a
 * positive isInfo reply it sets RESULT_CODE and finishes, which makes CardWallActivity reload.
 */
package com.example.microcampus.ui.activity.callwall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MyTextWatcher;
import com.example.microcampus.utils.ToastUtil;

/**
 * 发布贴子
 */
public class ReleaseCardWallActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_release_card_wall_is_anonymous)
    LinearLayout ll_is_anonymous;
    @BindView(R.id.iv_release_card_wall_is_anonymous)
    ImageView iv_is_anonymous;
    @BindView(R.id.et_release_card_wall_editText)
    EditText et_editText;
    @BindView(R.id.tv_release_card_wall_right)
    TextView tv_right;
    @BindView(R.id.iv_release_card_wall_back)
    ImageView iv_back;

    /**
     * Passed with the edit text to MyTextWatcher when text changes are watched.
     */
    private static final int LIMIT = 50;
    /**
     * Toggle state changed only by the anonymous row; it is turned into is_hidden on each submit.
     */
    private boolean is_anonymous = false;
    /**
     * Must match CardWallActivity.RESULT_CODE (0x0002), which that screen checks before it
     * reloads.
     */
    private static int RESULT_CODE = 0x0002;
    /**
     * String flag sent to the server: "1" when posting anonymously, otherwise "0".
     */
    String is_hidden = "0";

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_release_card_wall;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Hides the shared title bar, because this layout has its own back and submit views.
        rlBaseTitle.setVisibility(View.GONE);

        tv_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_is_anonymous.setOnClickListener(this);
        et_editText.addTextChangedListener(new MyTextWatcher(et_editText, LIMIT, this));
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed on every click, before the source view is checked.
        BaseTools.closeKeyBord(this);
        if (v == tv_right) {
            String content = et_editText.getText().toString().trim();
            // Set again on each submit, so the value sent always matches the toggle at the time of
            // submit.
            if (is_anonymous) {
                is_hidden = "1";
            } else {
                is_hidden = "0";
            }

            // Blank input gets its own hint; whitespace-only text trims to empty and lands here.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(this, getResources().getString(R.string.hint_card_wall_content));
                return;
            }

            // Checked after trimming; for example, "  abc " trims to "abc", which has length 3 and
            // is rejected without a request.
            if (content.length() < 5) {
                ToastUtil.showShort(this, getResources().getString(R.string.pleaseInputContent));
                return;
            }

            HttpPost.getDataDialog(this, ApplyApiPresent.getInsertCard(content, is_hidden), new SuccessListenter() {
                @Override
                public void success(String json) {
                    ToastEntity entity = FastJsonTo.StringToObject(ReleaseCardWallActivity.this, json, ToastEntity.class);
                    // Only a positive isInfo sets the result and closes the screen; otherwise the
                    // text stays in the form so the user can send it again.
                    if (entity.getIsInfo()) {
                        ToastUtil.showShort(ReleaseCardWallActivity.this, getString(R.string.success));
                        setResult(RESULT_CODE);
                        finish();
                    } else {
                        ToastUtil.showShort(ReleaseCardWallActivity.this, getString(R.string.fail));
                    }
                }

                @Override
                public void fail(String error) {
                    // Shows the request's error text and keeps the screen open.
                    ToastUtil.showShort(ReleaseCardWallActivity.this, error);
                }
            });


        }

        if (v == iv_back) {
            finish();
        }

        if (v == ll_is_anonymous) {
            // Flips the flag and swaps the checkbox icon together, so the icon always shows the
            // state that will be submitted.
            if (is_anonymous) {
                is_anonymous = false;
                iv_is_anonymous.setImageResource(R.mipmap.card_unselected);
            } else {
                is_anonymous = true;
                iv_is_anonymous.setImageResource(R.mipmap.card_selected);
            }
        }
    }
}
