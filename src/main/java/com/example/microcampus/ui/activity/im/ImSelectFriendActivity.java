/*
 * Lets the user tick contacts from the IM contact cache, then either returns the ticked contacts
 * to the caller or creates a chat group and invites them. initViewsAndEvents builds the list with
 * a search header and a letter index bar and fetches the contact and tribe services. loadData
 * fills two lists from the cache, and onClick acts on the confirm button. listContacts holds every
 * contact in sorted order, while tempContacts is the filtered view the adapter shows. Both hold
 * the same entity objects, so a tick made in a filtered view is seen when onClick scans
 * listContacts, and the extras read in getBundleExtras decide which confirm path runs.
 */
package com.example.microcampus.ui.activity.im;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeCheckMode;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.tribe.YWTribeCreationParam;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.ImCreateGroupEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ImContactsComparator;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：选择联系人
 */

public class ImSelectFriendActivity extends BaseActivity implements View.OnClickListener {

    // 列表控件
    XRecyclerView rvContacts;
    // 下列索引
    QuickIndexBar qibIndex;
    // 索引字母
    TextView tvIndexTag;

    // 布局管理器
    private LinearLayoutManager layoutManager;
    // 搜索框
    private EditText etFilter;
    // 搜索头部
    private View header;
    // 数据源
    private List<ImContactsEntity> listContacts;
    /**
     * Filtered subset shown by the adapter; it is cleared and refilled in place and never
     * replaced, because the adapter keeps this exact list instance.
     */
    private List<ImContactsEntity> tempContacts;
    // 进度条
    private ProgressDialog mDialog;
    // 阿里云相关
    private IYWTribeService tribeService;
    private IYWContactService contactService;

    private ImSelectAdapter mImSelectAdapter;
    /**
     * Supplies the name and notice of the group to create; when it is null, confirming only
     * returns the selection.
     */
    private ImCreateGroupEntity mGroupEntity;
    /**
     * When true, the selection is returned even if a group entity was passed.
     */
    private boolean isOnlyNeedList = false;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_select_contact_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_select_contact_confirm);

        // Shown while the group is being created, and dismissed when the invitation finishes or
        // either step fails.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(getString(R.string.square_home_select_contact_confirm_ing));
        listContacts = new ArrayList<>();
        tempContacts = new ArrayList<>();
        tvToolbarRight.setOnClickListener(this);

        // 设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器的方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 给recyclerView设置布局管理器
        rvContacts.setLayoutManager(layoutManager);
        // 禁用下拉刷新
        rvContacts.setPullRefreshEnabled(false);
        // 禁用，上拉加载更多
        rvContacts.setLoadingMoreEnabled(false);

        //增加Header
        header = LayoutInflater.from(this).inflate(R.layout.item_search_header, null);
        // The search field lives in the list header, so it scrolls with the contacts.
        etFilter = (EditText) header.findViewById(R.id.et_search_header_filter);
        TextUtil.setEmojiFilter(etFilter);
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a case-sensitive substring match on the display name, so typing
                // "Li" keeps "Li Ming" but not "li ming"; an empty box restores the full sorted
                // list.
                if (!TextUtils.isEmpty(s)) {
                    tempContacts.clear();
                    for (ImContactsEntity entity : listContacts) {
                        if (entity.getName().contains(s)) {
                            tempContacts.add(entity);
                        }
                    }
                    mImSelectAdapter.notifyDataSetChanged();
                } else {
                    tempContacts.clear();
                    tempContacts.addAll(listContacts);
                    mImSelectAdapter.notifyDataSetChanged();
                }
            }
        });
        rvContacts.addHeaderView(header);
        //设置自定义分割线
        rvContacts.addItemDecoration(new RecyclerViewItemDecoration());
        //设置Adapter
        mImSelectAdapter = new ImSelectAdapter(this, tempContacts);
        rvContacts.setAdapter(mImSelectAdapter);

        //侧边栏关联字母提示布局
        qibIndex.setTextView(tvIndexTag);
        // 设置索引的slidebar的触摸监听
        qibIndex.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // 滚动右侧的recyclerview到指定位置
                for (int i = 0; i < tempContacts.size(); i++) {
                    // 获取到集合中的每个拼音的第一个字母
                    String s = PinYinUtils.getPinYin(tempContacts.get(i).getName()).charAt(0) + "";
                    if (letter.equals(s)) {
                        int position = mImSelectAdapter.getPositionForSection(PinYinUtils.getPinYin(tempContacts.get(i).getName()).charAt(0));
                        if (position != -1) {
                            layoutManager.scrollToPositionWithOffset(position + 2, 0); //移动到指定位置
                        }
                        break;
                    }
                }
            }

            @Override
            public void onReset() {
            }
        });

        // loadData and onClick rely on these two fields being set here.
        contactService = ImLoginUtil.getInstance().getIMKit().getContactService();
        tribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();

    }

    @Override
    protected void loadData() {
        // Builds one entity per cached contact and collects user ids in cache order, not sorted
        // order. It then sorts the entities with ImContactsComparator, copies them into both lists
        // and refreshes the adapter.
        showLoading();
        List<IYWDBContact> list = contactService.getContactsFromCache();
        // A null cache result leaves both lists empty.
        if (list != null) {
            List<ImContactsEntity> templist = new ArrayList<>();
            List<String> listId = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                IYWDBContact contact = list.get(i);
                templist.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath()));
                listId.add(contact.getUserId());
            }
            Collections.sort(templist, new ImContactsComparator());
            listContacts.addAll(templist);
            tempContacts.addAll(templist);

            showSuccess();
            mImSelectAdapter.notifyDataSetChanged();

            // Receives the full list, the id list and the adapter after the adapter has been told
            // about the cached entries.
            ImUtils.forceUpdateContacts(this, listContacts, listId, mImSelectAdapter);
        }

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_select_friend;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be absent; a missing entity leaves mGroupEntity null, and the flag then
        // defaults to false.
        mGroupEntity = (ImCreateGroupEntity) extras.getSerializable("SQUARE_CREATE_GROUP_ENTITY");
        isOnlyNeedList = extras.getBoolean("SQUARE_SELECT_ONLY_NEED_LIST", false);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar confirm button is registered with this listener.
        if (v.getId() == R.id.tv_toolbar_right) {
            if (isOnlyNeedList || mGroupEntity == null) {
                ArrayList<ImContactsEntity> list = new ArrayList<>();
                // Scans listContacts rather than tempContacts, so ticks hidden by the current
                // search filter are still returned.
                for (int i = 0; i < listContacts.size(); i++) {
                    if (listContacts.get(i).isCheck()) {
                        list.add(listContacts.get(i));
                    }
                }
                // With nothing ticked, a hint is shown and the screen stays open.
                if (list.size() == 0) {
                    ToastUtil.showShort(ImSelectFriendActivity.this, getString(R.string.square_home_select_contact_empty_hint));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SQUARE_SELECT_CONTACTS_ENTITY", list);
                    // The ticked entities go back under SQUARE_SELECT_CONTACTS_ENTITY with
                    // RESULT_OK.
                    readyGoBackResult(RESULT_OK, bundle);
                    finish();
                }

            } else {
                // Only user ids are collected here; they are turned into contacts after the group
                // exists.
                final List<String> listAddGroup = new ArrayList<>();
                for (int i = 0; i < listContacts.size(); i++) {
                    if (listContacts.get(i).isCheck()) {
                        listAddGroup.add(listContacts.get(i).getUserId());
                    }
                }

                // With nothing ticked, no group is created.
                if (listAddGroup.size() == 0) {
                    ToastUtil.showShort(ImSelectFriendActivity.this, getString(R.string.square_home_select_contact_empty_hint));
                    return;
                }

                LogUtil.e(TAG, listAddGroup.toString());
                // The group is a chatting group with ID verification as its check mode, named and
                // noticed from the entity; the creation parameter carries no members.
                YWTribeCreationParam param = new YWTribeCreationParam();
                param.setTribeName(mGroupEntity.getName());
                param.setNotice(mGroupEntity.getDes());
                param.setTribeType(YWTribeType.CHATTING_TRIBE);
                param.setCheckmode(YWTribeCheckMode.ID_VERIFICATION.type);

                mDialog.show();
                // Creation and invitation run as a chain. The invitation starts only from the
                // creation success callback and uses the tribe passed as its first argument.
                tribeService.createTribe(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... objects) {
                        List<IYWContact> list = new ArrayList<>();
                        for (int i = 0; i < listAddGroup.size(); i++) {
                            // Each collected id is wrapped as an app contact under the app key
                            // from Constants.
                            IYWContact contact = YWContactFactory.createAPPContact(listAddGroup.get(i),
                                    Constants.ALIBAICHUAN_APP_KEY);
                            list.add(contact);
                        }

                        tribeService.inviteMembers(((YWTribe) objects[0]).getTribeId(), list, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                // The dialog and toast are touched only inside runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        ToastUtil.showShort(ImSelectFriendActivity.this, getString(R.string.square_home_select_contact_confirm_success));
                                    }
                                });
                                // RESULT_OK with no data tells the caller the group was created
                                // and its members invited.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(int i, String s) {
                                // A failed invitation leaves the screen open with a failure toast;
                                // the group created in the first step is not removed here.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        ToastUtil.showShort(ImSelectFriendActivity.this, getString(R.string.square_home_select_contact_confirm_fail));
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        // When creation fails, no invitation is attempted and only the dialog and
                        // a failure toast are handled.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showShort(ImSelectFriendActivity.this, getString(R.string.square_home_select_contact_confirm_fail));
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                }, param);
            }
        }
    }
}
