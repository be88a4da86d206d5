/*
 * Renames a group on the IM server. loadData fetches the tribe for the id from extras and keeps
 * the tribe service in mTribeService. On success it fills the emoji-filtered name field and only
 * then attaches the clear and confirm listeners, so neither button reacts before the tribe has
 * loaded. Confirm sends a non-empty name through modifyTribeInfo. On success it returns RESULT_OK
 * and finishes; on failure it shows a toast.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.R;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class ImGroupModifyNameActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.et_im_group_modify_name)
    EditText etName;
    @BindView(R.id.et_im_group_modify_delete)
    ImageView ivDelete;

    private long groupId;
    private YWTribe mTribe;
    /**
     * Set in loadData and reused by onClick; it stays null when the id is not positive, and
     * onClick then sends nothing.
     */
    private IYWTribeService mTribeService;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Set to -1 when the extra is missing, which loadData treats as no group.
        groupId = extras.getLong("SQUARE_GROUP_ID", -1);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_modify_name;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_change_name);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.ensure);
    }

    @Override
    protected void loadData() {
        // A non-positive id skips the fetch, so the listeners set in the callback are never
        // attached.
        if (groupId > 0) {
            showLoading();
            mTribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
            mTribeService.getTribeFromServer(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    // An empty or null result posts nothing, leaving both buttons without
                    // listeners.
                    if (objects != null && objects.length > 0) {
                        mTribe = (YWTribe) objects[0];
                        // The SDK callback is not assumed to run on the main thread, so view setup
                        // is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSuccess();
                                TextUtil.setEmojiFilter(etName);
                                etName.setText(mTribe.getTribeName());
                                ivDelete.setOnClickListener(ImGroupModifyNameActivity.this);
                                tvToolbarRight.setOnClickListener(ImGroupModifyNameActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onError(int i, final String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The server message from onError is passed to showError unchanged.
                            showError(s);
                        }
                    });
                }

                @Override
                public void onProgress(int i) {

                }
            }, groupId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_im_group_modify_delete:
                // Clearing the field makes the next confirm hit the empty-name check.
                etName.setText("");
                break;
            case R.id.tv_toolbar_right:
                // An empty name only shows a hint toast.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showShort(this, getString(R.string.square_home_create_group_hint_name));
                } else {
                    if (mTribeService != null) {
                        mTribeService.modifyTribeInfo(new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ImGroupModifyNameActivity.this,
                                                getString(R.string.square_home_btn_contacts_remark_name_success));
                                        // RESULT_OK tells the launching activity the rename
                                        // succeeded; it is set before finish so that it is
                                        // delivered.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ImGroupModifyNameActivity.this,
                                                getString(R.string.square_home_btn_contacts_remark_name_fail));
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        }, groupId, etName.getText().toString(), "");
                    }
                }
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
