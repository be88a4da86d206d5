/*
 * Lists the IM groups the user belongs to, below a header with entries for finding a group and
 * creating one. getData fetches all groups from the IM tribe service and rebuilds the shared list
 * on the UI thread. It then hands checkGroupId a record per group, with a leader flag, a join time
 * in seconds and the group name. checkGroupId compares these against the last snapshot saved in
 * preferences, uploads the groups that were joined, left or renamed, and saves the new snapshot
 * once the server accepts the upload. sortGroupList then moves groups whose ids are in a saved set
 * to the top, marks them solid and refreshes the adapter. After the first load has finished, each
 * onResume fetches again.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.GroupControlEntity;
import com.example.microcampus.entity.ImGroupListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 群聊
 */
public class ImGroupListActivity extends BaseActivity implements View.OnClickListener {
    XRecyclerView rvGroupList;

    LinearLayout llFindParent;
    RelativeLayout rlNewGroupParent;
    RelativeLayout rlNewGroupOpenParent;

    View groupListHeader;
    private List<ImGroupListEntity> mList;
    private ImGroupListAdapter mAdapter;

    /**
     * While true, onResume does not fetch. Both getData callbacks clear it, so each time the
     * screen returns after the first load has finished, the list reloads.
     */
    private boolean isFirst = true;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_group_list_title);

        // The header is inflated without a parent, and its click targets are looked up from the
        // header rather than from the activity.
        groupListHeader = LayoutInflater.from(this).inflate(R.layout.item_im_group_list_header, null);
        llFindParent = (LinearLayout) ButterKnife.findById(groupListHeader, R.id.ll_im_group_list_header_find);
        llFindParent.setOnClickListener(this);
        rlNewGroupParent = (RelativeLayout) groupListHeader.findViewById(R.id.rl_im_group_list_new_parent);
        rlNewGroupOpenParent = (RelativeLayout) groupListHeader.findViewById(R.id.rl_im_group_list_new_open_parent);
        rlNewGroupParent.setOnClickListener(this);

        // Pull-to-refresh and load-more are both off; reloading happens only through onResume.
        rvGroupList.setPullRefreshEnabled(false);
        rvGroupList.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroupList.setLayoutManager(layoutManager);
        rvGroupList.addHeaderView(groupListHeader);
        rvGroupList.addItemDecoration(new RecyclerViewItemDecoration());
        mList = new ArrayList<>();
        // The adapter holds this same list object, so getData and sortGroupList change it in place
        // and then notify the adapter.
        mAdapter = new ImGroupListAdapter(this, mList);
        rvGroupList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            getData();
        }
    }

    /**
     * Puts pinned groups first, in their fetched order, and then the rest in their fetched order.
     * For example, fetched [A(1), B(2), C(3)] with the saved set {"3"} gives [C marked solid, A,
     * B].
     */
    private void sortGroupList() {
        List<ImGroupListEntity> afterSortList = new ArrayList<>();
        // The saved set holds ids as strings, which is why each id below is converted with
        // String.valueOf before the lookup.
        Set<String> groupSet = (Set<String>) GetData.get(ImGroupListActivity.this, Constants.TEAM_GROUP_KEY, new HashSet<String>());
        if (groupSet != null && groupSet.size() > 0) {
            for (ImGroupListEntity item: mList) {
                if (groupSet.contains(String.valueOf(item.getId()))) {
                    item.setSolid(true);
                    afterSortList.add(item);
                }
            }
        }
        for (ImGroupListEntity item: mList) {
            // Skips the items already moved to the front, so each fetched group appears once.
            if (!afterSortList.contains(item)) {
                afterSortList.add(item);
            }
        }

        // The list is refilled in place instead of being replaced, so the adapter's reference
        // stays valid.
        mList.clear();
        mList.addAll(afterSortList);
        LogUtil.e(TAG, "afterSortList: " + mList.toString());
        mAdapter.notifyDataSetChanged();
        // Ends the loading state that getData started.
        showSuccess();
    }


    @Override
    protected void loadData() {
        getData();
    }

    private void getData() {
        showLoading();
        ImLoginUtil.getInstance().getIMKit().getTribeService().getAllTribesFromServer(new IWxCallback() {
            @Override
            public void onSuccess(final Object... objects) {
                // This callback does not run on the UI thread, so the work that changes mList and
                // calls sortGroupList, which updates the adapter and views, is posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // Cleared on success as well as on error, so onResume refetches from now on.
                isFirst = false;
                if (null != objects && objects.length > 0) {
                    // The first callback argument holds the list of tribes.
                    List<YWTribe> rst = (List<YWTribe>) objects[0];
                    // When rst is null, the list stays empty and sortGroupList shows an empty
                    // screen.
                    mList.clear();
                    if (null != rst) {
                        List<GroupControlEntity> mCurList = new ArrayList<>();
                        for (int i = 0; i < rst.size(); i++) {
                            YWTribe tribe = rst.get(i);
                            mList.add(new ImGroupListEntity(tribe.getTribeId(), tribe.getTribeName(), tribe.getTribeIcon()));
                            GroupControlEntity groupControlEntity = new GroupControlEntity();
                            groupControlEntity.setTribe_id(tribe.getTribeId());
                            // The leader flag is 1 only when the user's role type equals the host
                            // role type, and 0 otherwise.
                            if (tribe.getTribeRole().type == YWTribeRole.TRIBE_HOST.type) {
                                groupControlEntity.setIs_leader(1);
                            } else {
                                groupControlEntity.setIs_leader(0);
                            }
                            // The join time is the current time in seconds. checkGroupId uploads
                            // it only for groups missing from the saved snapshot.
                            groupControlEntity.setJoin_date((System.currentTimeMillis() / 1000));
                            groupControlEntity.setTribe_name(tribe.getTribeName());

                            mCurList.add(groupControlEntity);
                        }

                        // The diff and upload run before sorting and do not hold up the UI, since
                        // the upload only saves to preferences when it finishes.
                        checkGroupId(mCurList);

                    }
                    sortGroupList();
                }
                    }
                });
            }

            @Override
            public void onError(int code, String info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isFirst = false;
                        // A fixed network message is shown; the code and info from the callback
                        // are not used.
                        showError(getString(R.string.error_please_check_network));
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * Compares the current groups with the last saved snapshot, which is stored as a JSON array,
     * and uploads the changes. The ids of both lists are merged into a set so each group is
     * checked once. A group only in the snapshot gets an out date and is uploaded as left. A group
     * only in the current list is uploaded as joined. A group in both is uploaded only if its name
     * changed. For example, snapshot {1:"A", 2:"B"} against current {2:"B2", 3:"C"} uploads 1 with
     * an out date, 3, and 2 with the new name, in the set's iteration order.
     */
    private void checkGroupId(final List<GroupControlEntity> mCurList) {
        String encrpt = (String) GetData.get(ImGroupListActivity.this, Constants.ALIBAICHUAN_SP_GROUP_ENTITY, "");
        final List<GroupControlEntity> preList;
        if (! TextUtils.isEmpty(encrpt)) {
            preList= JSON.parseArray(encrpt, GroupControlEntity.class);
        } else {
            preList = new ArrayList<>();
        }
        // The set removes ids that appear in both lists, so each group is checked once.
        Set<Long> set = new HashSet<>();
        for (GroupControlEntity item : mCurList) {
            set.add(item.getTribe_id());
        }
        for (GroupControlEntity item : preList) {
            set.add(item.getTribe_id());
        }

        List<GroupControlEntity> upList = new ArrayList<>(); //服务器需要更新的
        Iterator<Long> iterator = set.iterator();
        while (iterator.hasNext()) {
            // Membership is found by linear scans of both lists for each id.
            boolean inNow, inPre;
            long id = iterator.next();
            inNow = false;
            inPre = false;
            for (GroupControlEntity item: mCurList) {
                if (item.getTribe_id() == id) {
                    inNow = true;
                    break;
                }
            }
            for (GroupControlEntity item: preList) {
                if (item.getTribe_id() == id) {
                    inPre = true;
                    break;
                }
            }
            if (!inNow && inPre) { //群被退出
                // The uploaded record for a left group is the snapshot's record, which keeps its
                // saved join time and name.
                for (GroupControlEntity item : preList) {
                    if (item.getTribe_id() == id) {
                        item.setOut_date((System.currentTimeMillis() / 1000));
                        upList.add(item);
                        break;
                    }
                }
            } else if (inNow && !inPre) { //被加入新群
                for (GroupControlEntity item: mCurList) {
                    if (item.getTribe_id() == id) {
                        upList.add(item);
                        break;
                    }
                }

            } else if (inNow && inPre) { //未操作 判断群名是否改变
                for (GroupControlEntity item: mCurList) {
                    if (item.getTribe_id() == id) {
                        for (GroupControlEntity preItem : preList) {
                            if (preItem.getTribe_id() == id) {
                                try {
                                    // If a name is null, the exception is swallowed here and the
                                    // group counts as unchanged.
                                    if (!item.getTribe_name().equals(preItem.getTribe_name())) {
                                        upList.add(item);
                                    }
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        // When nothing changed, nothing is sent and the saved snapshot is left as it was.
        if (upList.size() > 0) {
            // The request body is the JSON of the changed records only.
            HttpPost.getStringData(this, ApiPresent.setGroupId(JSON.toJSONString(upList)), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    // The snapshot is replaced only when FastJsonTo.StringToTrue accepts the
                    // response. If the upload fails, the old snapshot stays, so the same changes
                    // are found and sent again on the next load.
                    if (FastJsonTo.StringToTrue(ImGroupListActivity.this, s)) {
                        // The full current list is saved, not only the changed records, and it
                        // becomes the baseline for the next comparison.
                        GetData.save(ImGroupListActivity.this, Constants.ALIBAICHUAN_SP_GROUP_ENTITY, JSON.toJSONString(mCurList));
                    }
                }

                @Override
                public void before() {

                }

                @Override
                public void fail(String message) {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Both cases use ids from the header, since only the find row and the new-group row are
        // given this listener.
        switch (v.getId()) {
            case R.id.ll_im_group_list_header_find:
                Bundle bundleF = new Bundle();
                // Opens the search screen in group-finding mode.
                bundleF.putInt("SQUARE_FIND_WHAT", ImFindActivity.Find_Group);
                readyGo(ImFindActivity.class, bundleF);
                break;

            case R.id.rl_im_group_list_new_parent:
                readyGo(ImCreateGroupActivity.class);
                break;
        }
    }

}
