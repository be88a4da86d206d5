/*
 * Shows every member of one group in a grid. The group id arrives as an intent extra. loadData
 * asks the IM tribe service for that group's members, and the success callback rebuilds the shared
 * member list on the UI thread before telling the adapter to redraw. Each member is shown with the
 * locally known contact profile when one exists. Otherwise the name and avatar carried by the
 * tribe member are used.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImGroupAllMemberActivity extends BaseActivity {
    @BindView(R.id.gv_im_group_all_member)
    GridView gvMember;
    private List<ImContactsEntity> mMemberList;
    private ImGroupAllMemberAdapter mMemberAdapter;
    /**
     * Set from the SQUARE_GROUP_ID extra, or -1 when that extra is absent.
     */
    private long groupId;//群id

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_look_all_member_title);

        // The adapter holds this same list instance. loadData therefore refills it in place rather
        // than replacing it, and notifyDataSetChanged makes the grid pick up the change.
        mMemberList = new ArrayList<>();

        mMemberAdapter = new ImGroupAllMemberAdapter(ImGroupAllMemberActivity.this, mMemberList);
        gvMember.setAdapter(mMemberAdapter);
    }

    @Override
    protected void loadData() {
        //请求成员信息
        if (groupId > 0) {
            // Only a positive group id reaches this point. With -1 nothing is requested and no
            // loading state is shown.
            showLoading();

            IYWTribeService iywTribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
            iywTribeService.getMembersFromServer(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    // Adapter and view updates are posted with runOnUiThread because Android views
                    // may only be touched from the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (objects != null && objects.length > 0) {
                                List<YWTribeMember> ywTribeMember = (List<YWTribeMember>) objects[0];
                                // An empty member list keeps the earlier entries and skips the
                                // redraw, but it still ends the loading state below.
                                if (ywTribeMember.size() > 0) {
                                    mMemberList.clear();

                                    for (int i = 0; i < ywTribeMember.size(); i++) {
                                        YWTribeMember tempEntity = ywTribeMember.get(i);

                                        // The contact service's profile, looked up under the app
                                        // key, is preferred. When that lookup returns null, the
                                        // tribe member's own name and avatar are used instead.
                                        IYWContact contactProfileInfo = ImLoginUtil.getInstance().getIMKit().getContactService().getContactProfileInfo(tempEntity.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                                        if (null != contactProfileInfo) {
                                            mMemberList.add(new ImContactsEntity(contactProfileInfo.getUserId(), contactProfileInfo.getShowName(), contactProfileInfo.getAvatarPath()));
                                        } else {
                                            mMemberList.add(new ImContactsEntity(tempEntity.getUserId(), tempEntity.getShowName(), tempEntity.getAvatarPath()));
                                        }
                                    }
                                    mMemberAdapter.notifyDataSetChanged();
                                }

                                showSuccess();
                            }
                        }
                    });
                }

                @Override
                public void onError(int i, final String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The service's error message is shown as-is through the base
                            // activity's error state.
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
    protected void getBundleExtras(Bundle extras) {
        // A missing extra yields -1, which loadData treats as no group.
        groupId = extras.getLong("SQUARE_GROUP_ID", -1);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_all_member;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
