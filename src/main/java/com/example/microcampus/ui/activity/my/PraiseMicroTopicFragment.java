/*
 * Lists the user's praised items for one category in an XRecyclerView with pull-to-refresh and
 * load-more, and opens a tapped row in MicroTopicDetailActivity by its id. Each onResume calls
 * data(), which reloads page 1 with the base fragment's loading, empty and error states. onRefresh
 * reloads page 1 without the loading state, and onLoadMore appends the next page, showing a toast
 * if that request fails. All paths write into entityList, the list the adapter was built on, and
 * then call notifyDataSetChanged. Every request passes 4 as the first argument of
 * ApiPresent.getMyPraise and a page number as the second.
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
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PraiseMicroTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * always shows its current contents.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;

    /**
     * Number of the last page requested; reset to 1 by data() and onRefresh, and raised by
     * onLoadMore.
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
        // Created only once, so a rebuilt view gets the same adapter, still bound to entityList.
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();
                // The row's id goes to the detail screen under the key topic_id; position indexes
                // entityList directly.
                bundle.putString("topic_id", entityList.get(position).getId());
                readyGo(MicroTopicDetailActivity.class, bundle);
            }
        });

        
    }

    @Override
    protected void loadData() {
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so rows appended by load-more are replaced by the
        // first page again.
        data();
    }

    /**
     * Full reload that relies on the list view and adapter set up in initViewsAndEvents.
     */
    private void data() {
        page = 1;
        // Lifts any end-of-list mark left by an earlier empty page, so load-more can run again.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(PraiseMicroTopicFragment.this, ApiPresent.getMyPraise(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                showSuccess();

                // Clearing first means a null or empty reply leaves no stale rows behind the
                // empty-state view.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // The cleared list is redrawn before the empty view is shown.
                    adapter.notifyDataSetChanged();
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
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
        HttpPost.getStringData(PraiseMicroTopicFragment.this, ApiPresent.getMyPraise(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // refreshComplete is called on both the data and the empty branch, and again in
                // fail, so the header always closes.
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
        // Page is pre-incremented and restored on failure, so a failed page is retried.
        HttpPost.getStringData(PraiseMicroTopicFragment.this, ApiPresent.getMyPraise(4, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                // An empty or null page marks the end; page keeps its raised value until a reset.
                if (list != null && list.size() > 0) {

                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();

                } else
                    xRecyclerView_list.setNoMore(true);


            }

            @Override
            public void fail(String errorMessage) {

                // Example: after page 2 loaded, a failed request for page 3 returns page to 2.
                page--;
                xRecyclerView_list.loadMoreComplete();
                ToastUtil.showShort(getActivity(), errorMessage);
            }

            @Override
            public void before() {

            }
        });
    }
}
