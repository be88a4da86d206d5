/*
 * Shows the paged list of users who liked one topic; topic_id and like_num come from the extras,
 * and like_num goes into the title. loadData and onRefresh fetch page 1 and replace the contents
 * of a single list instance, and onLoadMore appends the next page to it. After each change the
 * same list is handed to the adapter and the whole list is redrawn.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞人列表页面
 */
public class MicroTopicPraiseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled by MicroTopicPraiseListActivity_ViewBinding.
     */
    @BindView(R.id.xRecyclerView_praise_list)
    XRecyclerView xRecyclerViewPraiseList;
    private MicroTopicPraiseListAdapter adapter;
    private String topic_id;
    /**
     * Number of the last page requested; onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Like count as a string, used only in the title; if it is missing, the title shows "null".
     */
    private String like_num;
    /**
     * One list instance is kept for the life of the screen; it is cleared and refilled or appended
     * to, and then passed to the adapter again.
     */
    private List<PraiseListEntity> list = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_praise_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // The title starts with the count, so a like_num of "8" gives a title that begins with
        // "8".
        toolbarTitle.setText(like_num+"人觉得很赞");
        xRecyclerViewPraiseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MicroTopicPraiseListAdapter(this);
        xRecyclerViewPraiseList.setAdapter(adapter);
        xRecyclerViewPraiseList.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        // Uses the current page field, which is 1 at the first load.
        HttpPost.getStringData(this, MicroTopicApiPresent.getLikeUsers(topic_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<PraiseListEntity> praiseList = FastJsonTo.StringToList(MicroTopicPraiseListActivity.this, s, PraiseListEntity.class, "like_list");
                if (praiseList != null && praiseList.size() > 0){
                    // Clearing and refilling keeps the same list instance rather than replacing
                    // it.
                    list.clear();
                    list.addAll(praiseList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras, topic_id stays null and is sent to getLikeUsers as null.
        if (extras != null) {
            topic_id = extras.getString("topic_id");
            like_num = extras.getString("like_num");
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Always asks for page 1, matching the page reset above.
        HttpPost.getStringData(this, MicroTopicApiPresent.getLikeUsers(topic_id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<PraiseListEntity> praiseList = FastJsonTo.StringToList(MicroTopicPraiseListActivity.this, s, PraiseListEntity.class, "like_list");
                if (praiseList != null && praiseList.size() > 0){
                    list.clear();
                    list.addAll(praiseList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                // Also called on failure, so a failed refresh does not leave the indicator showing.
                xRecyclerViewPraiseList.refreshComplete();
            }

            @Override
            public void fail(String s) {
                xRecyclerViewPraiseList.refreshComplete();
                showError(s);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        page++;
        // page is stepped back if this request fails, so a failed page is fetched again on retry.
        HttpPost.getStringData(this, MicroTopicApiPresent.getLikeUsers(topic_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<PraiseListEntity> praiseList = FastJsonTo.StringToList(MicroTopicPraiseListActivity.this, s, PraiseListEntity.class, "like_list");
                if (praiseList != null && praiseList.size() > 0){
                    // Appends the new page to the existing entries instead of replacing them.
                    list.addAll(praiseList);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewPraiseList.loadMoreComplete();
                }else {
                    // An empty page marks the end of the list, and page keeps its incremented
                    // value.
                    xRecyclerViewPraiseList.setNoMore(true);
                }
            }

            @Override
            public void fail(String s) {
                page--;
                xRecyclerViewPraiseList.loadMoreComplete();
                ToastUtil.showShort(MicroTopicPraiseListActivity.this, s);
            }

            @Override
            public void before() {

            }
        });
    }
}
