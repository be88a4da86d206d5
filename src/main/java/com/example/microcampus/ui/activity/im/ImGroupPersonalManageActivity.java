/*
 * Shows a group's members in a swipe list and lets the user expel a member by swiping a row and
 * tapping its single menu button. getBundleExtras takes the member list and group id from the
 * launching bundle. initViewsAndEvents hands that same list object to the adapter, so the activity
 * and adapter share one list. Each expel request goes to the tribe service. On success the member
 * is dropped from the shared list, the rows are refreshed and RESULT_OK is set so the caller can
 * see the membership changed; on failure only a toast is shown.
 */
package com.example.microcampus.ui.activity.im;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.swipemenu.SwipeMenu;
import com.example.microcampus.widget.swipemenu.SwipeMenuCreator;
import com.example.microcampus.widget.swipemenu.SwipeMenuItem;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;

/**
 *  简述：个人管理 群列表
 */
public class ImGroupPersonalManageActivity extends BaseActivity {

    @BindView(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;

    /**
     * Replaced by the bundle's list when extras arrive. The adapter keeps this same reference, so
     * a removal here appears on screen after notifyDataSetChanged.
     */
    private ArrayList<ImContactsEntity> mMemberList = new ArrayList<>();
    private ImGroupPersonalManageAdapter adapter;
    /**
     * Stays 0 when no bundle arrives, and is -1 when the bundle lacks the key; it is passed
     * unchanged to expelMember.
     */
    private long groupId;

    private IYWTribeService tribeService;//群管理

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_personal_manage;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            // The cast is unchecked, so the bundle entry must hold an ArrayList of
            // ImContactsEntity.
            mMemberList = (ArrayList<ImContactsEntity>) bundle.getSerializable("SQUARE_CREATE_GROUP_ENTITY");//群成员列表
            groupId = bundle.getLong("SQUARE_GROUP_ID", -1);//群组id
        }
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.members_group_list));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        // Fetched here, before the menu listener exists, so tribeService is already set when the
        // first expel runs.
        tribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
        adapter = new ImGroupPersonalManageAdapter(this, mMemberList);
        swipeMenuListView.setAdapter(adapter);

        // Each row's menu gets exactly one item, so index 0 is the only index the click listener
        // handles.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "kick out" item
                SwipeMenuItem openItem = new SwipeMenuItem(ImGroupPersonalManageActivity.this);
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.title_color)));
                // set item width
                openItem.setWidth(ScreenUtil.dp2px(90));
                // set item title
                openItem.setTitle(getString(R.string.kick_out_group));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        swipeMenuListView.setMenuCreator(swipeMenuCreator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the "kick out" item added by the creator above.
                switch (index) {
                    case 0:
                        // position is the row index, and it matches the list index because the
                        // adapter shows mMemberList in order; the member's profile is looked up by
                        // user id under the app key.
                        IYWContact contact = ImLoginUtil.getInstance().getIMKit().getContactService().getContactProfileInfo(mMemberList.get(position).getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                        // The entity object itself, not its position, goes into the callback, so
                        // the reply removes the right member even if the list shifts before it
                        // arrives.
                        tribeService.expelMember(groupId, contact, callback(mMemberList.get(position)));
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Each expel request gets its own callback, so each reply removes the member it was sent for.
     */
    private IWxCallback callback(final ImContactsEntity member) {
        // Both result paths post their work with runOnUiThread, because the list, the adapter and
        // the toasts are touched from the main thread.
        return new IWxCallback() {
        @Override
        public void onSuccess(Object... result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // remove(Object) drops the first element equal to member, so it is unaffected
                    // by changes in row positions since the request was sent.
                    mMemberList.remove(member);
                    adapter.notifyDataSetChanged();
                    // Marks the screen's result as changed; later successes set the same value
                    // again.
                    setResult(RESULT_OK);
                    ToastUtil.showShort(ImGroupPersonalManageActivity.this, getString(R.string.group_members_removed_success));
                }
            });
        }

        @Override
        public void onError(int errCode, String description) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(ImGroupPersonalManageActivity.this, getString(R.string.remove_group_member_failure));
                }
            });
        }


        // Progress reports are ignored; only the final outcome updates the screen.
        @Override
        public void onProgress(int progress) {
        }
        };
    }

    /**
     * Left empty because all data comes from the bundle in getBundleExtras.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
