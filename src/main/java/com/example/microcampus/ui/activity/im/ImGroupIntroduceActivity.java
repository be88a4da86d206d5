/*
 * Shows the introduction page of one IM group and lets the user apply to join it. The group id
 * arrives as a string in the extras and is parsed to a long in loadData. That long is used to
 * fetch the group from the IM tribe service. When the fetch succeeds, the name, picture, host and
 * notice are filled in on the UI thread, and only then is the apply button wired to
 * ImUtils.addGroup. A successful application shows a toast and closes the page, while a failed one
 * shows the error in a toast.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.szysky.customize.siv.SImageView;

public class ImGroupIntroduceActivity extends BaseActivity {

    /**
     * These view fields are package-private so that ImGroupIntroduceActivity_ViewBinding can
     * assign them.
     */
    SImageView ivPic;
    TextView tvName;
    TextView tvHost;
    TextView tvContent;
    TextView tvApply;

    private String groupId;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_introduce;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing or empty, this leaves groupId unusable, and loadData then skips loading.
        groupId = extras.getString("SQUARE_GROUP_ID");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_introduce);
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(groupId)) {
            try {
                // Parsing comes before showLoading, so a non-numeric id ends in the catch below
                // without the loading state ever being shown. The value is final so the callbacks
                // can use it.
                final long tribeId = Long.parseLong(groupId);
                showLoading();
                ImLoginUtil.getInstance().getIMKit().getTribeService().getTribeFromServer(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... object) {
                        // Views are changed only through runOnUiThread, in this callback as in
                        // onError below.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSuccess();
                                // With an empty result the loading state still ends, but the
                                // fields stay blank and the apply button gets no listener.
                                if (null != object && object.length > 0) {
                                    YWTribe rst = (YWTribe) object[0];
                                    tvName.setText(rst.getTribeName());
                                    // The picture is set from the tribe id through ImUtils rather
                                    // than from the fetched tribe object.
                                    ImUtils.setGroupPic(ImGroupIntroduceActivity.this, tribeId, ivPic);
                                    // Shows the group master's user id when the master's display
                                    // name is empty.
                                    if (!TextUtils.isEmpty(rst.getTribeMaster().getShowName())) {
                                        tvHost.setText(rst.getTribeMaster().getShowName());
                                    } else {
                                        tvHost.setText(rst.getTribeMaster().getUserId());
                                    }
                                    tvContent.setText(rst.getTribeNotice());
                                    // The apply listener is attached only after the group has
                                    // loaded, so taps before that point do nothing.
                                    tvApply.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // addGroup takes the original string id, and both of
                                            // its callbacks post back to the UI thread before
                                            // showing a toast.
                                            ImUtils.addGroup(ImGroupIntroduceActivity.this, groupId, new QrCodeScanActivity.AddGroupOrPeopleListener() {
                                                @Override
                                                public void onAddFinish() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.showShort(ImGroupIntroduceActivity.this, getString(R.string.qr_code_apply_success));
                                                            // The introduction page closes only after a
                                                            // successful application; after a failure it stays
                                                            // open so the user can try again.
                                                            finish();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onAddFail(final String error) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The raw error text is appended directly after the
                                                            // localized failure message.
                                                            ToastUtil.showShort(ImGroupIntroduceActivity.this, getString(R.string.qr_code_apply_fail) + error);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(final int code, final String info) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showError(info);
                            }
                        });
                    }
                }, tribeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
