/*
 * Lists entries fetched from GetSelfGpList with the argument "3", page by page, with load-more and
 * no pull-to-refresh. Tapping a row stores its index in position and opens
 * MyFleaMarketInfoActivity with the row's id under request code 110. When that activity returns
 * result 111, the stored row is removed from the local list instead of reloading. loadData resets
 * page to 1 and replaces the adapter data. onLoadMore advances page and appends, marks the end on
 * an empty page, and rolls back if the request fails.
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
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyFleaMarkAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class FleaMarketFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MyFleaMarkAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyFleaMarkAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new MyFleaMarkAdapter.onCloseListener() {
            @Override
            public void onDelete(int position) {
               // onActivityResult receives no row information, so the tapped index is kept here
               // for the later removal.
               FleaMarketFragment.this.position = position;
                Bundle bundle = new Bundle();
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                // Request code 110 must match the check in onActivityResult.
                readyGoForResult(MyFleaMarketInfoActivity.class,110,bundle);


            }
        });
    }
    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("3", page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                showSuccess();
                List<MyGoldListItem> series = FastJsonTo.StringToList(getActivity(), rsp, MyGoldListItem.class, "data_list");
                if (series != null && series.size() > 0) {
                    adapter.setData(series);
                } else {
                    // An empty first page shows the empty state and leaves the adapter's current
                    // data as it is.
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
     * Index of the row last tapped; it is 0 before any tap.
     */
    private int position=0;
    /**
     * Last page requested. loadData sets it to 1, so the first load-more asks for page 2.
     */
    int page = 1;

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("3", ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                List<MyGoldListItem> series = FastJsonTo.StringToList(getActivity(), rsp, MyGoldListItem.class, "data_list");
                if (series != null && series.size() > 0) {
                    adapter.addData(series);
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the pre-increment so the next load-more retries the same page.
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
        if (requestCode == 110) {
            if (resultCode == 111) {
                // Removal runs only while the stored index is inside the list. For example, with 3
                // rows a position of 3 is skipped.
                if (adapter.getDataSource().size()>position) {
                    adapter.getDataSource().remove(position);
                    adapter.notifyDataSetChanged();
                    // Shows the empty state once the last row is removed.
                    if(adapter.getDataSource().size()==0){
                        showEmpty("",0);
                    }
                }

            }
        }
    }
}
