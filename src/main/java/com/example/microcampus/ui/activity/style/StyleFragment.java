/*
 * Shows a vertical list of NewsEntity rows fetched page by page from ApiPresent.getMyCollection,
 * with pull-to-refresh and load-more. initViewsAndEvents connects the XRecyclerView to the adapter
 * and registers this fragment as its loading listener. Each onResume reloads page one through
 * data(), which also drives the loading, empty and error screens. onRefresh repeats that load
 * without the loading overlay, and onLoadMore appends later pages. All three paths share
 * entityList and the page counter, and xRecyclerView_list must already be set by
 * StyleFragment_ViewBinding when initViewsAndEvents runs, since that method uses it at once.
 */
package com.example.microcampus.ui.activity.style;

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
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StyleFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Assigned by StyleFragment_ViewBinding from R.id.xRecyclerView_my_praise; it is
     * package-private so that class can write it.
     */
    XRecyclerView xRecyclerView_list;

    private MyPraiseAdapter adapter;
    /**
     * Never reassigned, only cleared and refilled, and the adapter is constructed with this same
     * list, so notifyDataSetChanged is enough to show new rows.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Last page requested: data() and onRefresh reset it to 1, and onLoadMore moves it forward.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);

        // An adapter left from an earlier view creation is kept rather than rebuilt, so its rows
        // carry over until the next load replaces them.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is sent as "mien_id", and "from_in" set to "home" tells
                // StyleDetailActivity where it was opened from.
                bundle.putString("mien_id", entityList.get(position).getId());//风采id
                bundle.putString("from_in", "home");
                readyGo(StyleDetailActivity.class, bundle);
            }
        });

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    /**
     * Nothing loads here; onResume calls data() instead, so the list is fetched again every time
     * the fragment resumes, including after coming back from StyleDetailActivity.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        data();
    }

    private void data() {
        // Resetting the page and clearing the no-more state lets load-more work again after an
        // earlier pass reached the end.
        page = 1;
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getMyCollection(0, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // The list is cleared only on success, so a failed request leaves the old rows in
                // memory behind the error screen.
                entityList.clear();
                List<NewsEntity> neListEntity = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (neListEntity != null && neListEntity.size() > 0) {
                    entityList.addAll(neListEntity);
                } else {
                    // A null or empty parse result shows the empty state, and the adapter is still
                    // notified so the cleared rows go away.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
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
        HttpPost.getStringData(this, ApiPresent.getMyCollection(0, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                entityList.clear();
                List<NewsEntity> neListEntity = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (neListEntity != null && neListEntity.size() > 0) {
                    entityList.addAll(neListEntity);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * Fetches the next page and appends it. The page number is bumped before the request and is
     * rolled back on failure, so a failed page is asked for again on the next try.
     */
    @Override
    public void onLoadMore() {
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyCollection(0, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<NewsEntity> neListEntity = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                // An empty page is taken as the end of the data, and the footer switches to its
                // no-more state instead of only completing.
                if (neListEntity != null && neListEntity.size() > 0) {
                    // New rows are appended after the existing ones; the list is not cleared here.
                    entityList.addAll(neListEntity);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    //数据加载完毕，没有更多了
                    xRecyclerView_list.setNoMore(true);

                }
            }

            @Override
            public void fail(String msg) {
                page--;
                // Releasing the footer lets the user trigger another load-more after a failure.
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

}
