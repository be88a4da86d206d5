/*
 * Lists the user's part-time job entries, fetched page by page from the GetSelfGpList request with
 * type "1", and lets a row open its detail screen. loadData fetches page 1 and replaces the
 * adapter contents, or shows the empty state when the "data_list" array comes back null or empty;
 * onLoadMore appends later pages. The tapped row's index is kept so that, when the detail screen
 * returns result 111 for request 110, that row can be removed.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyPartTimeJobInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyPartTimeJobAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class PartTimeJobFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MyPartTimeJobAdapter adapter;
    private int position=0;
    /**
     * Last page requested. loadData sets it to 1 and onLoadMore advances it before each request.
     */
    private int page = 1;
    @Override
    protected void initViewsAndEvents() {

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyPartTimeJobAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new MyPartTimeJobAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {

                // Remembered for onActivityResult, which removes the row at this index from the
                // list as it stands when the result arrives.
                PartTimeJobFragment.this.position = position;
                Bundle bundle=new Bundle();
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                // Request code 110 is the value onActivityResult checks for this detail screen.
                readyGoForResult(MyPartTimeJobInfoActivity.class,110,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Restarting at 1 means the next onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList( "1", 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<PartTimeJobEntity> series = FastJsonTo.StringToList(getActivity(), data, PartTimeJobEntity.class, "data_list");

                if (series != null && series.size() > 0) {
                    adapter.setData(series);
                } else {
                    showEmpty("",0);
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

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList( "1", ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<PartTimeJobEntity> series = FastJsonTo.StringToList(getActivity(), data, PartTimeJobEntity.class, "data_list");

                if (series != null && series.size() > 0) {
                    adapter.addData(series);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null or empty page puts the footer into its no-more state.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {

                // Undoes the advance so a retry asks for the same page: if page 2 fails, page
                // returns to 1 and the next load-more requests 2 again. loadMoreComplete ends the
                // footer's loading state so load-more can fire again.
                --page;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);

        // the opened item was removed on the detail screen
        if (requestCode==110&&resultCode==111&&adapter.getDataSource().size()>position){
            adapter.getDataSource().remove(position);
            adapter.notifyDataSetChanged();
            // Removing the last row leaves nothing to show, so the fragment switches to its empty
            // state.
            if (adapter.getDataSource().size()==0){
                showEmpty("",0);
            }

        }

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }
}
