/*
 * Edits a group's notice text and sends it to the IM server. The id and current notice come from
 * extras. initViewsAndEvents puts the notice into the emoji-filtered field and arms the confirm
 * button only for a positive id. Confirming with non-empty text calls modifyTribeInfo, which
 * finishes the screen on success and shows a toast on failure.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.example.microcampus.R;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class ImGroupModifyDesActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.et_im_group_modify_des_content)
    EditText etContent;

    private long groupId;
    private String groupDes; 

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_modify_des;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getLong("SQUARE_GROUP_ID", -1);
        // Defaults to an empty field when the extra is absent.
        groupDes = extras.getString("SQUARE_GROUP_DES_CONTENT", "");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_change_des);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.ensure);
        // With a missing or non-positive id, the confirm button is visible but has no listener, so
        // taps do nothing.
        if (groupId > 0) {
            TextUtil.setEmojiFilter(etContent);
            etContent.setText(groupDes);
            tvToolbarRight.setOnClickListener(this);
        }
    }

    /**
     * Nothing is fetched; the text comes entirely from the extras.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                // Empty or null input only shows a hint toast and sends nothing.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.showShort(this, getString(R.string.square_home_create_group_hint_des));
                } else {
                    ImLoginUtil.getInstance().getIMKit().getTribeService().
                            modifyTribeInfo(new IWxCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // Result callbacks may arrive off the main thread, so the toast and
                            // finish are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupModifyDesActivity.this,
                                            getString(R.string.square_home_btn_contacts_remark_name_success));
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupModifyDesActivity.this,
                                            getString(R.string.square_home_btn_contacts_remark_name_fail));
                                }
                            });
                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    }, groupId, "" , etContent.getText().toString());
                }
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
