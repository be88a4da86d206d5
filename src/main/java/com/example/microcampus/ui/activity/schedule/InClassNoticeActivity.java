/*
 * Edits and publishes a course notice when Constants.IDENTITY is 1, and otherwise only displays
 * it. The course id and the current text come in as extras. The identity check decides which of
 * the two views is visible, and in edit mode it also styles the toolbar's right text as the
 * publish button. A text watcher recolours that button as the input becomes empty or non-empty.
 * Publishing posts the id and text. On a "1" answer the activity returns the text under "content"
 * with result code 102 and finishes.
 */
package com.example.microcampus.ui.activity.schedule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

public class InClassNoticeActivity extends BaseActivity {


    @BindView(R.id.et_in_class_notice_msg)
    EditText etInClassNoticeMsg;
    @BindView(R.id.tv_in_class_notice_msg)
    TextView tvInClassNoticeMsg;
    /**
     * Both defaults are "", but getBundleExtras can replace them with null when a key is absent;
     * later checks use TextUtils.isEmpty, which accepts null.
     */
    String id = "";
    String content = "";

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        content = extras.getString("content");


    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_in_class_notice;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.in_class_notice);
        //根据用户身份切换编辑或查看模式
        if (Constants.IDENTITY == 1) {
            // The button starts in the gray style, because the text watcher only reacts to later
            // edits.
            showRightTV(getString(R.string.complete));
            tvToolbarRight.setBackgroundResource(R.drawable.bg_publish_gray);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
            toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));

            etInClassNoticeMsg.setVisibility(View.VISIBLE);
            tvInClassNoticeMsg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                // The watcher is added further down, after this setText, so prefilled content does
                // not fire it and the button stays gray until the first edit.
                etInClassNoticeMsg.setText(content);
            }

        } else {
            etInClassNoticeMsg.setVisibility(View.GONE);
            tvInClassNoticeMsg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                tvInClassNoticeMsg.setText(content);
            }

        }

        //监听输入文字，切换完成按钮的样式
        etInClassNoticeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty input switches to the red background with white text; deleting
                // everything restores the gray style, e.g. typing "a" turns it red and backspacing
                // turns it gray again.
                if (s.length() > 0) {
                    tvToolbarRight.setBackgroundResource(R.drawable.bg_publish_red);
                    tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
                } else {
                    tvToolbarRight.setBackgroundResource(R.drawable.bg_publish_gray);
                    tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击完成，发布公告或提示输入内容
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is not sent; the edit text's hint from the layout is shown as the
                // prompt instead.
                if (!TextUtils.isEmpty(etInClassNoticeMsg.getText().toString())) {
                    publish();
                } else {
                    ToastUtil.showShort(InClassNoticeActivity.this, etInClassNoticeMsg.getHint().toString());
                }


            }
        });


    }

    //创建课程公告
    private void publish() {
        // Disabled for the duration of the request so a second tap cannot publish twice; both
        // callbacks re-enable it.
        tvToolbarRight.setEnabled(false);
        HttpPost.getDataDialog(this, ScheduleApiPresent.Notice(id, etInClassNoticeMsg.getText().toString()), new SuccessListenter() {
            @Override
            public void success(final String json) {
                // The response is parsed as a plain string; only "1" counts as success, and null
                // or any other value goes to the failure toast.
                String result = FastJsonTo.StringToObject(InClassNoticeActivity.this, json, String.class);
                if ("1".equals(result)) {
                    IsSuccessedToast.makeText(InClassNoticeActivity.this, true, getString(R.string.notice_submit_success), Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", etInClassNoticeMsg.getText().toString());
                    // The text is read again from the edit text, so the caller receives exactly
                    // what was posted, under the "content" key used when the activity is opened.
                    readyGoBackResult(102, bundle);
                    finish();
                } else {
                    IsSuccessedToast.makeText(InClassNoticeActivity.this, false, getString(R.string.notice_submit_fail), Toast.LENGTH_SHORT).show();
                }
                // Also runs after finish() on success, so the button is never left disabled.
                tvToolbarRight.setEnabled(true);
            }

            @Override
            public void fail(String error) {
                IsSuccessedToast.makeText(InClassNoticeActivity.this, false, getString(R.string.notice_submit_fail), Toast.LENGTH_SHORT).show();
                tvToolbarRight.setEnabled(true);

            }
        });


    }


}
