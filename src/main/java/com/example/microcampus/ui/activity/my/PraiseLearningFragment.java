/*
 * Lists the user's praised items for one category in an XRecyclerView with pull-to-refresh and
 * load-more, and opens a tapped row in WebH5ViewActivity by its link URL. Each onResume calls
 * data(), which reloads page 1 with the base fragment's loading, empty and error states. onRefresh
 * reloads page 1 without the loading state, and onLoadMore appends the next page. All three paths
 * write into entityList, the list the adapter was built on, and then call notifyDataSetChanged.
 * Every request passes 3 as the first argument of ApiPresent.getMyPraise and a page number as the
 * second.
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
 * 升学指导点赞
 */

public class PraiseLearningFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter always sees the current rows.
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
        // The adapter is created only once, so a rebuilt view gets the same adapter, still bound
        // to the same entityList.
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();
                // position is used directly as an index into entityList, so it must match the
                // adapter's row order.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows page 1 again each time the fragment comes back, and any
        // pages appended by load-more are dropped.
        data();
    }

    /**
     * Full reload that uses the list view and adapter prepared in initViewsAndEvents, so it must
     * not run before that setup.
     */
    private void data() {
        page = 1;
        // Clears an earlier end-of-list mark, for example after page 3 came back empty, so
        // load-more works again.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(PraiseLearningFragment.this, ApiPresent.getMyPraise(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                showSuccess();

                // Old rows are cleared before parsing, so a null or empty reply leaves the list
                // empty behind the empty-state view.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // Reached on both branches, so a list that was just cleared is redrawn as well.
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
        // No before() action here, so no full-screen loading view covers the list during a
        // pull-to-refresh.
        HttpPost.getStringData(PraiseLearningFragment.this, ApiPresent.getMyPraise(3, 1), new SuccessLoadingListenter() {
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
                // refreshComplete is called in both success and fail, so the pull-to-refresh
                // header closes either way.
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
        // The page is raised before the request and rolled back on failure, so a failed page is
        // requested again next time.
        HttpPost.getStringData(PraiseLearningFragment.this, ApiPresent.getMyPraise(3, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                // A null or empty page marks the end of the list; page keeps its raised value
                // until data() or onRefresh resets it.
                if (list != null && list.size() > 0) {

                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();

                } else {

                    xRecyclerView_list.setNoMore(true);

                }

            }

            @Override
            public void fail(String errorMessage) {

                // No error view or message is shown; the rows already loaded stay on screen.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
