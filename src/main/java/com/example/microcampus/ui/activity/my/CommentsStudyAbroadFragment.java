/*
 * Shows the user's own comments as a paged list fetched with ApiPresent.getMyComment(1, page), and
 * opens a tapped entry's link_url in WebH5ViewActivity. loadData and onRefresh both fetch page 1
 * and replace entityList, while onLoadMore appends the next page. All three share entityList and
 * the page counter, and the adapter renders entityList. loadData drives the fragment's loading,
 * success, empty and error states, whereas refresh and load-more report back through
 * XRecyclerView's refreshComplete, loadMoreComplete and setNoMore.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 留学评论
 */

public class CommentsStudyAbroadFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Created only once, so if initViewsAndEvents runs again the list is given the same adapter
     * and the rows already in entityList.
     */
    private MyPraiseAdapter adapter;
    /**
     * Backing data shared by the adapter, the click handler and all three fetch callbacks; only a
     * page-1 success clears it.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Last page requested; reset to 1 by loadData and onRefresh, so after a refresh the first
     * load-more asks for page 2.
     */
    int page = 1;


    @Override
    protected void initViewsAndEvents() {
        //设置布局管理器
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Routes pull-to-refresh to onRefresh and scroll-to-end to onLoadMore below.
        xRecyclerView_list.setLoadingListener(this);
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // position is used directly as an index into entityList, so this relies on the
                // adapter listing entityList in the same order.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The request below passes page 1 literally; this reset only makes the next onLoadMore
        // continue from 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(1, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entityList.clear();
                // A null or empty parse result leaves entityList empty and shows the empty state;
                // the adapter is notified either way so old rows disappear.
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                // Only this initial load shows the full-screen loading state; refresh and
                // load-more leave before empty.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(1, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Stops the refresh animation before parsing, so it ends even when the result is
                // empty.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String result) {
                showError(result);
                // entityList keeps its earlier rows here; only the error state is shown.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is stepped back when the request fails, so a failed page is asked for again on
        // the next load-more.
        HttpPost.getStringData(this, ApiPresent.getMyComment(1, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page ends paging; page stays at that empty page's number and
                    // loadMoreComplete is not called on this branch.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                --page;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });

    }

    @Override
    protected int getBaseContentViewLayout() {
        // Reuses the praise screen's layout, which is why the bound list id is
        // xRecyclerView_my_praise.
        return R.layout.activity_my_praise;
    }

}
