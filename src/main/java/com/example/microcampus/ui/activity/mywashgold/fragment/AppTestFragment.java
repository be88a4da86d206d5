/*
 * Lists entries fetched from GetSelfGpList with the argument "2", one page at a time. Load-more is
 * on and pull-to-refresh is off. loadData resets the shared page field to 1 and replaces the
 * adapter's data, or shows the empty state. onLoadMore advances page and appends, marks the end
 * when a page comes back empty, and undoes the advance if the request fails. Tapping a row opens
 * PanAppDetailPersonActivity with that row's id under request code 110. A return with result 111
 * reloads from page 1.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyAppTestAdapter;
import com.example.microcampus.ui.activity.washgold.PanAppDetailPersonActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class AppTestFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MyAppTestAdapter adapter;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        // LinearLayout.VERTICAL has the same value as LinearLayoutManager's vertical constant, so
        // this gives a top-to-bottom list.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // With pull-to-refresh off, the empty onRefresh is never needed. Only loadData resets the
        // list.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyAppTestAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new MyAppTestAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                // Request code 110 must match the check in onActivityResult, or the reload never
                // happens.
                readyGoForResult(PanAppDetailPersonActivity.class, 110, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Clears an earlier end-of-list flag so load-more works again after a reload.
        xRecyclerView.setNoMore(false);
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("2", page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                showSuccess();
                List<PanAppDetailEntity> series = FastJsonTo.StringToList(getActivity(), rsp, PanAppDetailEntity.class, "data_list");
                // A null or empty first page shows the empty state and does not call setData, so
                // the adapter's earlier rows stay as they were.
                if (series != null && series.size() > 0) {
                    adapter.setData(series);
                } else {
                    showEmpty("", 0);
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

    }


    /**
     * Number of the last page requested. loadData sets it to 1 and each onLoadMore raises it
     * first, so the first load-more after a reload asks for page 2.
     */
    int page = 1;

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("2", ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                List<PanAppDetailEntity> series = FastJsonTo.StringToList(getActivity(), rsp, PanAppDetailEntity.class, "data_list");
                if (series != null && series.size() > 0) {
                    adapter.addData(series);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page leaves page advanced, unlike the failure path below.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the advance so the retry asks for the same page. For example, a failed
                // page 3 sets page back to 2, and the next load-more asks for 3 again.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 110 returning result 111 triggers a reload. Any other code leaves the list
        // alone.
        if (requestCode == 110) {
            if (resultCode == 111) {
                loadData();
            }
        }
    }
}
