/*
 * Shows the user's micro-topic comments as a paged list, fetched with ApiPresent.getMyComment(4,
 * page) and parsed into NewsEntity items, and opens MicroTopicDetailActivity for a tapped item.
 * loadData and onRefresh request page 1 and replace the rows; onLoadMore requests the next page
 * and appends to them. They share entityList with MyPraiseAdapter, so each one changes the list in
 * place and then calls notifyDataSetChanged. CommentsMicroTopicFragment_ViewBinding sets
 * xRecyclerView_list before the view is set up.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class CommentsMicroTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Assigned by the view binding class, which is why it is package-private and uninitialized.
     */
    XRecyclerView xRecyclerView_list;
    /**
     * The adapter renders this same instance, so it is cleared and refilled rather than replaced.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * Page last requested; it starts at 1 and is reset to 1 by loadData and onRefresh.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // One adapter per fragment instance, reattached whenever the view is built again.
        if(adapter == null){
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int index) {
                //跳转到详情
                Bundle bundle = new Bundle();
                // Passes the tapped item's id under "topic_id" rather than a link.
                bundle.putString("topic_id",entityList.get(index).getId());
                readyGo(MicroTopicDetailActivity.class,bundle);

            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Requests page 1 behind the full-screen loading state shown in before().
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    // Here the adapter is notified only when rows were added.
                    adapter.notifyDataSetChanged();
                } else {
                    // In this branch the list has been cleared and the empty state is shown
                    // without notifying the adapter.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {

                // After clearing, the adapter is notified whether or not the response has
                // data. refreshComplete still runs afterwards.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Runs after either branch, so the indicator stops whether or not data came back.
                xRecyclerView_list.refreshComplete();

            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and is restored if the request fails.
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page ends paging; page stays at the number just requested.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Restores the last loaded page. For example, with page at 1, load-more sends 2;
                // on failure page is 1 again, so the retry asks for 2.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

}
