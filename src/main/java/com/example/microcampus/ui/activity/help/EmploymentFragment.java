/*
 * Shows a vertical list of news entries fetched from the collection endpoint with type argument 2,
 * and opens a tapped entry's link in WebH5ViewActivity. Every onResume reloads page 1 through
 * data(), which drives the base fragment's loading, success, empty and error states.
 * Pull-to-refresh makes the same page-1 fetch but only stops its own indicator. onLoadMore appends
 * further pages. All three paths share entityList, which the adapter renders, and the page
 * counter, which the page-1 paths reset to 1 and onLoadMore advances.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.MyPraiseAdapter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：就业帮我Fra
 */

public class EmploymentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Filled by EmploymentFragment_ViewBinding from R.id.xRecyclerView_my_praise; it is
     * dereferenced in initViewsAndEvents and data(), so it must be bound before either runs.
     */
    XRecyclerView xRecyclerView_list;

    /**
     * Last page requested, counting from 1, so the first onLoadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Shared with the adapter and only cleared or appended to, never reassigned, so the adapter
     * always renders this same instance.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // If initViewsAndEvents runs again, the existing adapter and its list are reused rather
        // than rebuilt.
        if (adapter == null) adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int p) {
                Bundle bundle = new Bundle();
                // p is used directly as an index into entityList, the list the adapter was built
                // on.
                bundle.putString("url", entityList.get(p).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from the web page.
        data();
    }

    private void data() {
        page = 1;
        // Clears a no-more state left by an earlier onLoadMore, so paging can continue after this
        // reload.
        xRecyclerView_list.setNoMore(false);
        // Always asks for page 1 with type argument 2, the same type used by the refresh and
        // load-more requests.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                // Clearing before parsing drops the previous items, so a failed parse cannot leave
                // stale entries on screen.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), str, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    // Example: a response that parses to null or to an empty list leaves
                    // entityList empty and shows the not_data text with icon_empty.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String failStr) {
                showError(failStr);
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
        // Same request as data(), but before() does nothing, so only the pull-to-refresh indicator
        // is visible while it runs.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                // The indicator is stopped first, so it ends even when the response turns out to
                // be empty.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), str, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String failStr) {
                showError(failStr);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The pre-increment raises page before the request. A failed request rolls it back, so
        // that page is asked for again next time.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(2, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), str, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    // Example: after page 1 is shown, a successful page 2 appends its items after
                    // page 1's items, and page stays at 2.
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparsable page ends paging until refresh or data starts again
                    // from page 1.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String failStr) {
                // Stops the indicator and steps page back to the last loaded page.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // Reuses the praise screen layout, which contains the R.id.xRecyclerView_my_praise list
        // that the binding looks up.
        return R.layout.activity_my_praise;
    }

    @Override
    protected void loadData() {

    }
}
