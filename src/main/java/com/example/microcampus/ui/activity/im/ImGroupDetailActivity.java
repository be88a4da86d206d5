/*
 * Shows a group chat's detail screen and lets the user act on the group through the IM kit's tribe
 * and conversation services. The group id from the launching intent gates setup and loading, which
 * run only when it is positive. loadData fetches the group, works out the user's role, and fills
 * the title, count and quit/disband label. It then fetches the members and converts them into
 * display entities for the grid. Clicks open other screens or dialogs, and the fixed-group flag
 * and the host role decide which actions are allowed. onActivityResult invites picked contacts,
 * refreshes the name or reloads the members, depending on the request code.
 */
package com.example.microcampus.ui.activity.im;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.QrCodeActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @ClassName: ImGroupDetailActivity
 * @Description: 群聊详情页
 */
public class ImGroupDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row that opens the group QR code; fixed groups refuse it, and it does nothing until the
     * group has loaded.
     */
    @BindView(R.id.rl_im_group_detail_qrcode_parent)
    RelativeLayout rlQrCodeParent;

    /**
     * Grid of member avatars, driven by mMemberAdapter over mMemberList.
     */
    @BindView(R.id.gv_im_group_detail_member_icon_list)
    GridView gvMember;

    @BindView(R.id.rl_im_group_detail_setting_parent)
    RelativeLayout rlSettingParent;

    /**
     * Shows the member count over the 2000 limit, e.g. 37 members gives 37, a slash, then 2000.
     */
    @BindView(R.id.tv_im_group_detail_count_tip)
    TextView tvCount;

    @BindView(R.id.rl_im_group_detail_invite_parent)
    RelativeLayout rlInviteParent;

    /**
     * Link to the full member list; shown only once the converted list holds 20 or more entries.
     */
    @BindView(R.id.ll_im_group_detail_more_member)
    LinearLayout llMoreMember;

    @BindView(R.id.rl_im_group_detail_des_parent)
    RelativeLayout rlDesParent;

    @BindView(R.id.rl_im_group_detail_name_parent)
    RelativeLayout rlNameParent;

    @BindView(R.id.rl_im_group_detail_clear_parent)
    RelativeLayout rlClearParent;

    /**
     * Row leading to member management, which only the host of a non-fixed group may open.
     */
    @BindView(R.id.rl_im_group_detail_personal_manage_parent)
    RelativeLayout rlPersonalManageParent;

    /**
     * Label and click target for leaving or disbanding; its text and listener are set only after
     * the group loads, and it is hidden for fixed groups.
     */
    @BindView(R.id.tv_im_group_detail_quit_and_disband)
    TextView tvQuitOrDisband;

    /**
     * Request code for the friend picker; a RESULT_OK result with this code sends an invitation to
     * the chosen users.
     */
    public static final int INTENT_TO_SELECT_CONTACTS = 0; //调到选中联系人页面
    /**
     * Request code for the rename screen; on RESULT_OK the group is fetched again so the title can
     * be refreshed.
     */
    public static final int INTENT_TO_MODIFY_NAME = 1; //调到修改名称页面

    /**
     * Used only as the denominator of the member count text; nothing here stops a group from
     * exceeding it.
     */
    public static final int Group_Count_Upper_Limit = 2000; //群人数上限

    /**
     * Request code for member management; on RESULT_OK the member list is fetched again and the
     * grid and count are rebuilt.
     */
    public static final int PERSONAL_MANAGE = 101; //普通成员管理页

    /**
     * Read from the intent extra, with -1 when the extra is absent; any value of zero or less
     * skips setup, loading and the id-checked actions.
     */
    private long groupId; //群聊id

    /**
     * Display entities for the grid, cleared and refilled in place on each member fetch; the
     * management screen also receives this same list.
     */
    private ArrayList<ImContactsEntity> mMemberList = new ArrayList<>();
    private ImGroupDetailMemberAdapter mMemberAdapter;

    /**
     * Null until the first group fetch succeeds; the QR code and quit/disband actions both check
     * it before doing anything.
     */
    private YWTribe tribe; //群对象

    /**
     * Tribe conversation for groupId; used only to delete its messages from the clear-history
     * dialog.
     */
    private YWConversation conversation;  //当前会话
    private IYWConversationService conversationService;  //当前会话Service

    private IYWTribeService tribeService;  //群Service

    /**
     * Raw member list from the last successful fetch; each fetch replaces it.
     */
    private List<YWTribeMember> ywBaseMemberList; //群成员列表

    /**
     * True when groupId appears in the locally stored fixed-group id set; fixed groups hide
     * quit/disband and refuse the QR code, invite and management actions.
     */
    private boolean isSolid = false;  //是否是固定组

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * Current user's role, holding a YWTribeRole type value; it stays -1 until the group fetch
     * succeeds, so host-only actions are refused until then.
     */
    private int roleType = -1;

    @Override
    protected void initViewsAndEvents() {
        // The title bar is made visible even when groupId is invalid and nothing else is set up.
        rlBaseTitle.setVisibility(View.VISIBLE);

        // Services and listeners are set up only for a valid id; with groupId -1 the rows get no
        // listeners and the services stay null.
        if (groupId > 0) {
            conversationService = ImLoginUtil.getInstance().getIMKit().getConversationService();
            conversation = conversationService.getTribeConversation(groupId);
            tribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();

            //判断是否是固定组
            Set<String> stringSet = (Set<String>) GetData.get(this, Constants.TEAM_GROUP_KEY, new HashSet<String>());
            // Stored ids are strings, so the numeric id is turned into text before the lookup,
            // e.g. 1234 is looked up as "1234".
            String groupIdStr = String.valueOf(groupId);
            // A null or empty set leaves isSolid at its default false.
            if (stringSet != null && stringSet.size() > 0) {
                if (stringSet.contains(groupIdStr)) {
                    isSolid = true;
                } else {
                    isSolid = false;
                }
            }
            // The adapter takes isSolid when it is built, so the flag must be settled before this
            // line.
            mMemberAdapter = new ImGroupDetailMemberAdapter(this, mMemberList, isSolid);
            gvMember.setAdapter(mMemberAdapter);


            // The more-members link and the quit/disband label are not registered here; each gets
            // its listener only after its data arrives.
            rlQrCodeParent.setOnClickListener(this);
            rlInviteParent.setOnClickListener(this);
            rlSettingParent.setOnClickListener(this);
            rlDesParent.setOnClickListener(this);
            rlNameParent.setOnClickListener(this);
            rlClearParent.setOnClickListener(this);
            rlPersonalManageParent.setOnClickListener(this);

            // Hiding the label means fixed groups can never reach the leave or disband dialogs.
            if (isSolid) {
                tvQuitOrDisband.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {

        // Loading runs only for a valid id; tribeService was assigned in initViewsAndEvents under
        // the same check, so it is not null here.
        if (groupId > 0) {
            // The loading state ends with showSuccess after the member fetch, or with showError if
            // either fetch fails.
            showLoading();
            tribeService.getTribeFromServer(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    // The group and role are stored on the callback thread before any view work is
                    // posted.
                    tribe = (YWTribe) objects[0];
                    if (tribe != null) {
                        // A missing role is treated as an ordinary member, so host-only actions
                        // stay refused.
                        if (tribe.getTribeRole() == null) {
                            roleType = YWTribeRole.TRIBE_MEMBER.type;//默认为普通成员
                        } else {
                            roleType = tribe.getTribeRole().type;
                        }

                        // Title, count and quit/disband label are filled only when the group has a
                        // non-empty name; otherwise the label gets no listener and cannot be
                        // clicked.
                        if (!TextUtils.isEmpty(tribe.getTribeName())) {
                            // View changes from the SDK callback are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The count comes from the group's own member count plus the
                                    // slash string and 2000; the host sees the disband wording and
                                    // others see the quit wording.
                                    toolbarTitle.setText(tribe.getTribeName());

                                    //群人数
                                    tvCount.setText(tribe.getMemberCount() + getString(R.string.slash) + Group_Count_Upper_Limit);

                                    //判断是群主还是普通成员
                                    if (roleType == YWTribeRole.TRIBE_HOST.type) {
                                        //群主
                                        tvQuitOrDisband.setText(R.string.square_home_group_detail_disband);
                                    } else {
                                        //普通成员
                                        tvQuitOrDisband.setText(R.string.square_home_group_detail_quit);
                                    }

                                    // Because the listener is added only here, the quit/disband
                                    // label does nothing until the group has loaded with a name.
                                    tvQuitOrDisband.setOnClickListener(ImGroupDetailActivity.this);

                                }
                            });
                        }
                    }
                    //获取群成员
                    tribeService.getMembersFromServer(new IWxCallback() {
                        // The member fetch is nested in the group callback, so it starts only
                        // after the group request succeeds, and it still runs when the group came
                        // back null.
                        @Override
                        public void onSuccess(Object... objects) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is read on the UI thread; a null or empty list
                                    // leaves the previous grid untouched, but loading still ends.
                                    ywBaseMemberList = (List<YWTribeMember>) objects[0];
                                    if (ywBaseMemberList != null && ywBaseMemberList.size() > 0) {
                                        // Clearing before refilling keeps entries from doubling
                                        // when members are loaded again.
                                        mMemberList.clear();
                                        for (int i = 0; i < ywBaseMemberList.size(); i++) {
                                            YWTribeMember member = ywBaseMemberList.get(i);
                                            int tribeRole = member.getTribeRole(); //成员角色
                                            // The contact service's profile is used when it
                                            // exists; when it is null, the member record's own id,
                                            // name and avatar fill the entity.
                                            IYWContact contact = ImLoginUtil.getInstance().getIMKit().getContactService().
                                                    getContactProfileInfo(member.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                                            if (contact != null) {
                                                // The last constructor argument marks the host, e.g.
                                                // a member whose role equals TRIBE_HOST.type gets
                                                // true and all others get false.
                                                if (tribeRole == YWTribeRole.TRIBE_HOST.type) {
                                                    //群主
                                                    mMemberList.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath(), true));
                                                } else {
                                                    mMemberList.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath(), false));
                                                }
                                            } else {
                                                if (tribeRole == YWTribeRole.TRIBE_HOST.type) {
                                                    //群主
                                                    mMemberList.add(new ImContactsEntity(member.getUserId(), member.getShowName(), member.getAvatarPath(), true));
                                                } else {
                                                    mMemberList.add(new ImContactsEntity(member.getUserId(), member.getShowName(), member.getAvatarPath(), false));
                                                }
                                            }
                                        }
                                        // The adapter is notified once, after the whole list is
                                        // rebuilt.
                                        mMemberAdapter.notifyDataSetChanged();
                                        // More than 19 entries, that is 20 or more, shows the
                                        // link: 25 members show it and 19 hide it. The listener is
                                        // attached only when the link is shown.
                                        if (mMemberList.size() > 19) {
                                            llMoreMember.setVisibility(View.VISIBLE);
                                            llMoreMember.setOnClickListener(ImGroupDetailActivity.this);
                                        } else {
                                            llMoreMember.setVisibility(View.GONE);
                                        }
                                    }
                                    // Called whether or not the fetched list had members.
                                    showSuccess();
                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed member fetch shows the error state with the SDK
                                    // message in place of the loading state.
                                    showError(s);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    }, groupId);
                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed group fetch shows the error and skips the member fetch
                            // entirely.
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
        // The id is read from the activity's intent rather than the passed bundle; -1 stands for a
        // missing extra and keeps the other methods idle.
        groupId = getIntent().getLongExtra("SQUARE_GROUP_ID", -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //邀请成员返回
        if (requestCode == INTENT_TO_SELECT_CONTACTS && resultCode == RESULT_OK) {
            // Any exception while handling the picker result, such as a null data intent or an
            // extra of the wrong type, is caught and logged, and no invitation is sent.
            try {
                List<ImContactsEntity> entityList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
                // Nothing is sent for an invalid id or for a null or empty selection.
                if (groupId > 0) {
                    if (entityList != null && entityList.size() > 0) {
                        List<IYWContact> contactList = new ArrayList<IYWContact>();
                        for (int i = 0; i < entityList.size(); i++) {
                            ImContactsEntity entity = entityList.get(i);
                            // Each picked user id becomes an app contact under the app key, so the
                            // tribe service can invite them all in one call.
                            IYWContact ywContact = YWContactFactory.createAPPContact(entity.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                            contactList.add(ywContact);
                        }
                        // Invitation gives only a toast; the member grid and count are not
                        // reloaded here.
                        tribeService.inviteMembers(groupId, contactList, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_invite_success));
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_invite_fail));
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, e.getMessage());
            }
        } else if (requestCode == INTENT_TO_MODIFY_NAME && resultCode == RESULT_OK) {
            //修改群名称返回
            tribeService.getTribeFromServer(new IWxCallback() {
                // After a rename, the group is fetched again and only the title is refreshed; role
                // and count stay as first loaded.
                @Override
                public void onSuccess(Object... objects) {
                    // A null or empty result leaves the previous tribe and title in place.
                    if (objects != null && objects.length > 0) {
                        tribe = (YWTribe) objects[0];
                        if (tribe != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toolbarTitle.setText(tribe.getTribeName());
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed refresh shows the error state with the SDK message.
                            showError(s);
                        }
                    });
                }

                @Override
                public void onProgress(int i) {

                }
            }, groupId);
        }

        //个人管理
        if (requestCode == PERSONAL_MANAGE && resultCode == RESULT_OK) {
            //获取群成员
            tribeService.getMembersFromServer(new IWxCallback() {
                // After member management returns RESULT_OK, members are reloaded with the same
                // profile-first conversion as in loadData.
                @Override
                public void onSuccess(Object... objects) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty list leaves the grid and count unchanged.
                            ywBaseMemberList = (List<YWTribeMember>) objects[0];
                            if (ywBaseMemberList != null && ywBaseMemberList.size() > 0) {
                                mMemberList.clear();
                                for (int i = 0; i < ywBaseMemberList.size(); i++) {
                                    YWTribeMember member = ywBaseMemberList.get(i);
                                    int tribeRole = member.getTribeRole(); //成员角色
                                    IYWContact contact = ImLoginUtil.getInstance().getIMKit().getContactService().
                                            getContactProfileInfo(member.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                                    if (contact != null) {
                                        if (tribeRole == YWTribeRole.TRIBE_HOST.type) {
                                            //群主
                                            mMemberList.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath(), true));
                                        } else {
                                            mMemberList.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath(), false));
                                        }
                                    } else {
                                        if (tribeRole == YWTribeRole.TRIBE_HOST.type) {
                                            //群主
                                            mMemberList.add(new ImContactsEntity(member.getUserId(), member.getShowName(), member.getAvatarPath(), true));
                                        } else {
                                            mMemberList.add(new ImContactsEntity(member.getUserId(), member.getShowName(), member.getAvatarPath(), false));
                                        }
                                    }
                                }
                                // Here the adapter is also handed the list explicitly before being
                                // notified.
                                mMemberAdapter.setmList(mMemberList);
                                mMemberAdapter.notifyDataSetChanged();
                                // Same 20-entry threshold as the first load. Unlike that load, the
                                // count that follows uses the converted list size and a literal
                                // slash, e.g. 42 entries show 42/2000.
                                if (mMemberList.size() > 19) {
                                    llMoreMember.setVisibility(View.VISIBLE);
                                    llMoreMember.setOnClickListener(ImGroupDetailActivity.this);
                                } else {
                                    llMoreMember.setVisibility(View.GONE);
                                }
                                //群人数
                                tvCount.setText(mMemberList.size() + "/" + Group_Count_Upper_Limit);

                            }
                        }
                    });

                }

                // A failed reload shows the error state with the SDK message.
                @Override
                public void onError(int i, String s) {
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
        // Each row's view id picks its action; the more-members and quit/disband ids can only
        // arrive after their listeners are set during loading.
        switch (v.getId()) {
            //群二维码
            case R.id.rl_im_group_detail_qrcode_parent:
                // Fixed groups get a toast instead of the QR code; other groups need the loaded
                // group for its icon and name, and nothing happens if it is still null.
                if (isSolid) {
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                } else {
                    if (tribe != null) {
                        Bundle bundle = new Bundle();
                        // The QR content is the group id as text.
                        bundle.putString("QRCODE_CONTENT", String.valueOf(groupId));
                        bundle.putString("QRCODE_TITLE", getString(R.string.qr_code_title_group));
                        bundle.putString("QRCODE_HEAD_PIC", tribe.getTribeIcon());
                        bundle.putString("QRCODE_NAME", tribe.getTribeName());
                        readyGo(QrCodeActivity.class, bundle);
                    }
                }
                break;
            //群设置
            case R.id.rl_im_group_detail_setting_parent:
                // Settings open only for a valid id, and receive the id under the same key this
                // screen reads.
                if (groupId > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("SQUARE_GROUP_ID", groupId);
                    readyGo(ImGroupSettingActivity.class, bundle);
                }
                break;
            //邀请
            case R.id.rl_im_group_detail_invite_parent:
                // Invitation opens the friend picker for a result; the picked users return under
                // INTENT_TO_SELECT_CONTACTS and are handled in onActivityResult.
                if (isSolid) {
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                } else {
                    //跳转到邀请成员界面
                    Intent it = new Intent(ImGroupDetailActivity.this, ImSelectFriendActivity.class);
                    startActivityForResult(it, INTENT_TO_SELECT_CONTACTS);
                }
                break;
            //全部成员
            case R.id.ll_im_group_detail_more_member:
                // The full member list opens with only the group id; that screen gets no data from
                // here.
                Bundle bundle = new Bundle();
                bundle.putLong("SQUARE_GROUP_ID", groupId);
                readyGo(ImGroupAllMemberActivity.class, bundle);
                break;
            //清空聊天记录
            case R.id.rl_im_group_detail_clear_parent:
                // Clearing asks for confirmation first. The positive button deletes every message
                // of the conversation, or shows a failure toast when no conversation was obtained;
                // cancel does nothing.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.square_home_group_detail_clear)
                        .setMessage(R.string.square_home_group_detail_clear_sure)
                        .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (conversation != null) {
                                    conversation.getMessageLoader().deleteAllMessage(); // 删除所有聊天记录
                                    ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_clear_sure_success));
                                } else {
                                    ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_clear_sure_fail));
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create()
                        .show();
                break;
            //个人管理
            case R.id.rl_im_group_detail_personal_manage_parent:
                // Fixed groups refuse member management with the same toast as the QR code and
                // invite rows.
                if (isSolid) {
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                } else {
                    // Only the host may manage members; the current display list is passed along,
                    // and the PERSONAL_MANAGE result reloads the members.
                    if (roleType == YWTribeRole.TRIBE_HOST.type) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("SQUARE_CREATE_GROUP_ENTITY", mMemberList);
                        bundle2.putLong("SQUARE_GROUP_ID", groupId);
                        readyGoForResult(ImGroupPersonalManageActivity.class, PERSONAL_MANAGE, bundle2);
                    } else {
                        ToastUtil.showShort(this, getString(R.string.only_group_manage_group_members));
                    }
                }
                break;
            //群描述
            case R.id.rl_im_group_detail_des_parent:
                // The description screen opens for any role.
                Bundle bundle1 = new Bundle();
                bundle1.putLong("SQUARE_GROUP_ID", groupId);
                // The role is passed on with the id; it is still -1 if the group has not loaded
                // yet.
                bundle1.putInt("SQUARE_GROUP_ROLE_TYPE", roleType);
                readyGo(ImGroupLookDesActivity.class, bundle1);
                break;
            //群名称
            case R.id.rl_im_group_detail_name_parent:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("SQUARE_GROUP_ID", groupId);
                // Renaming is host-only; the INTENT_TO_MODIFY_NAME result makes onActivityResult
                // refresh the title.
                if (roleType == YWTribeRole.TRIBE_HOST.type) {
                    readyGoForResult(ImGroupModifyNameActivity.class, INTENT_TO_MODIFY_NAME, bundle2);
                } else {
                    ToastUtil.showShort(this, getString(R.string.square_home_group_detail_change_name_host));
                }
                break;
            //退出群，解散群
            case R.id.tv_im_group_detail_quit_and_disband:
                // Needs a valid id, a loaded group and the tribe service; if any is missing, the
                // click does nothing.
                if (groupId > 0 && tribe != null && tribeService != null) {
                    // The host disbands the group and everyone else leaves it, each only after
                    // confirming a dialog.
                    if (roleType == YWTribeRole.TRIBE_HOST.type) {
                        //解散群
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.square_home_group_detail_disband)
                                .setMessage(R.string.square_home_group_detail_disband_sure_message)
                                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Disbanding runs in the tribe service for groupId; this
                                        // screen reacts only in the callbacks.
                                        tribeService.disbandTribe(new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... objects) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_disband_sure_message_success));

                                                        // On success, the group list opens if the app
                                                        // manager already holds one, otherwise the main
                                                        // screen opens; either way this screen closes, since
                                                        // the group no longer applies.
                                                        if (BaseAppManager.getAppManager().haveActivity(ImGroupListActivity.class)) {
                                                            Intent intent = new Intent(ImGroupDetailActivity.this, ImGroupListActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            Intent intent = new Intent(ImGroupDetailActivity.this, MainActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The failure toast adds the SDK message after the
                                                        // localized text.
                                                        ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_disband_sure_message_fail) + s);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onProgress(int i) {
                                            }
                                        }, groupId);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).create()
                                .show();
                    } else {
                        //退出群
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.square_home_group_detail_quit)
                                .setMessage(R.string.square_home_group_detail_quit_sure_message)
                                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Leaving mirrors disbanding: the same navigation and
                                        // closing on success, and a toast with the SDK message on
                                        // failure.
                                        tribeService.exitFromTribe(new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... objects) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_quit_sure_message_success));

                                                        // Same choice of destination as after disbanding:
                                                        // the existing group list if present, else the main
                                                        // screen.
                                                        if (BaseAppManager.getAppManager().haveActivity(ImGroupListActivity.class)) {
                                                            Intent intent = new Intent(ImGroupDetailActivity.this, ImGroupListActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            Intent intent = new Intent(ImGroupDetailActivity.this, MainActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showShort(ImGroupDetailActivity.this, getString(R.string.square_home_group_detail_quit_sure_message_fail) + s);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onProgress(int i) {

                                            }
                                        }, groupId);
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create()
                                .show();
                    }
                }
                break;
        }
    }
}
