/*
 * Lists the user's praised items for one category in an XRecyclerView with pull-to-refresh and
 * load-more, and opens a tapped row in StyleDetailActivity by its id. Each onResume calls data(),
 * which reloads page 1 with the base fragment's loading, empty and error states. onRefresh reloads
 * page 1 without the loading state, and onLoadMore appends the next page. All paths fill
 * entityList, the list the adapter was built on, and then call notifyDataSetChanged. Every request
 * passes 0 as the first argument of ApiPresent.getMyPraise and a page number as the second.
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
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采点赞
 */

public class PraiseStyleFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * always shows what it holds.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;

    /**
     * Number of the last page requested: data() and onRefresh set it to 1, and onLoadMore raises
     * it.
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
        // Created only once, so a rebuilt view reuses the adapter, which is still bound to
        // entityList.
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();
                // The row's id goes under mien_id, with the fixed value "home" under from_in;
                // position indexes entityList directly.
                bundle.putString("mien_id", entityList.get(position).getId());
                bundle.putString("from_in", "home");
                readyGo(StyleDetailActivity.class, bundle);
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so rows appended by load-more are replaced with the
        // first page.
        data();
    }

    /**
     * Full reload that relies on the list view and adapter set up in initViewsAndEvents.
     */
    private void data() {
        page = 1;
        // Clears an end-of-list mark left by an earlier empty page, so load-more can run again.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(PraiseStyleFragment.this, ApiPresent.getMyPraise(0, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                showSuccess();

                // Clearing before parsing means a null or empty reply shows the empty-state view
                // over an empty list, not over stale rows.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // Runs on both branches, so the cleared list is redrawn too.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorMessage) {
                showError(errorMessage);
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
        // No before() action, so the full-screen loading view stays hidden during a
        // pull-to-refresh.
        HttpPost.getStringData(PraiseStyleFragment.this, ApiPresent.getMyPraise(0, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                adapter.notifyDataSetChanged();
                // refreshComplete runs here and in fail, so the pull-to-refresh header closes
                // either way.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String errorMessage) {
                showError(errorMessage);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Page is pre-incremented and restored on failure, so a failed page is requested again.
        HttpPost.getStringData(PraiseStyleFragment.this, ApiPresent.getMyPraise(0, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                // A null or empty page marks the end of the list; page keeps its raised value
                // until a reset.
                if (list != null && list.size() > 0) {

                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();

                } else
                    xRecyclerView_list.setNoMore(true);


            }

            @Override
            public void fail(String errorMessage) {

                // Failure clears the footer spinner and steps the page back; the rows shown stay as they are.
                page--;
                // Example: with page at 2, a failed request for page 3 returns page to 2, and no
                // message is shown.
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
