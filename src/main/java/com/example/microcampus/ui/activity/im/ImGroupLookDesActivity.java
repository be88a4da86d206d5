/*
 * Shows a group's picture, name and notice text read from the IM server, and lets the group host
 * go on to edit the notice. The id and role arrive through extras, and loadData fetches the tribe
 * with the kit's tribe service. The success callback stores the tribe in mTribe before posting the
 * view updates to the UI thread. The right toolbar button is wired only for the host role; it
 * passes the id and current notice to ImGroupModifyDesActivity.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.example.microcampus.R;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.szysky.customize.siv.SImageView;

public class ImGroupLookDesActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_im_group_look_des_pic)
    SImageView ivPic;
    @BindView(R.id.tv_im_group_look_des_name)
    TextView tvName;
    @BindView(R.id.tv_im_group_look_des_content)
    TextView tvContent;

    private long groupId;
    private int roleType; //判断角色类型
    /**
     * Null until the server fetch succeeds; onClick checks it, so a tap before that does nothing.
     */
    private YWTribe mTribe;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both default to -1 when absent, which makes the guard in loadData skip the fetch.
        groupId = extras.getLong("SQUARE_GROUP_ID", -1);
        roleType = extras.getInt("SQUARE_GROUP_ROLE_TYPE", -1);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_look_des; 
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_change_des);
    }

    @Override
    protected void loadData() {
        // Without a positive id and a non-negative role, no request is sent and showLoading is not
        // called.
        if (groupId > 0 && roleType >= 0) {
            showLoading();
            // Only the host role gets the edit button text, visibility and click listener; for
            // other roles the right toolbar button is left untouched here.
            if (roleType == YWTribeRole.TRIBE_HOST.type) {
                tvToolbarRight.setVisibility(View.VISIBLE);
                tvToolbarRight.setText(R.string.square_home_group_detail_change_des_modify);
                tvToolbarRight.setOnClickListener(this);
            }
            ImLoginUtil.getInstance().getIMKit().getTribeService().
                    getTribeFromServer(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    if (objects != null && objects.length > 0) {
                        // Any other first element is ignored, so no view update is posted.
                        if (objects[0] instanceof YWTribe) {
                            mTribe = (YWTribe) objects[0];
                            // SDK callbacks are not assumed to run on the main thread, so view
                            // updates are posted with runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSuccess();
                                    ImUtils.setGroupPic(ImGroupLookDesActivity.this, groupId, ivPic);
                                    tvName.setText(mTribe.getTribeName());
                                    tvContent.setText(mTribe.getTribeNotice());
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int i, final String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
            case R.id.tv_toolbar_right:
                if (groupId > 0 && mTribe != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("SQUARE_GROUP_ID", groupId);
                    bundle.putString("SQUARE_GROUP_DES_CONTENT", mTribe.getTribeNotice());
                    readyGo(ImGroupModifyDesActivity.class, bundle);
                    // Finishing here removes this page from the back stack, so returning from the
                    // editor skips it.
                    finish();
                }
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
