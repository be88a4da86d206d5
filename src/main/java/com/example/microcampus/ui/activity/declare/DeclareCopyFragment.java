/*
 * Shows a paged list of declare entries requested with list type "3", supporting a full load,
 * pull-to-refresh and scroll-to-load-more. loadData and onRefresh both reset to page 1 and replace
 * the list contents, while onLoadMore appends the next page. Tapping a row opens the details
 * screen with request code 1, and a result code of 2 on return triggers loadData again. The
 * adapter wraps the same list instance that the callbacks change, so each change is followed by
 * notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DeclareCopyFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    /**
     * Filled in by the generated binding class, so it must be bound before initViewsAndEvents uses
     * it.
     */
    XRecyclerView xRecyclerView_copy_my;

    private DeclareAdapter adapter;
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled, never reassigned.
     */
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * One-based page number sent with each list request.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_copy_my;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_copy_my.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_copy_my.setLoadingListener(this);
        adapter = new DeclareAdapter(list);
        xRecyclerView_copy_my.setAdapter(adapter);


        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the shared list directly to pick the entry's id and creator
                // name for the details screen.
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                bundle.putString("umflag", "3");
                // Request code 1 is the value onActivityResult checks before reloading.
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1 && resultCode == 2){//详情页返回后刷新列表
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Resetting here makes a reload start from the first page even after several load-more
        // calls, and setNoMore(false) re-enables paging after the end was reached.
        page = 1;
        xRecyclerView_copy_my.setNoMore(false);
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "3","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // Called before parsing so that showEmpty below can still replace it when no rows
                // come back.
                showSuccess();
                List<DeclareEntity> datas = FastJsonTo.StringToList(getActivity(), s, DeclareEntity.class, "declare_data");
                // On an empty or unparsable response the old rows stay in the list but the empty
                // view is shown.
                if (datas != null && datas.size() > 0) {
                    list.clear();
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                } else {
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
        // The before callback is empty here, so no full-screen loading state covers rows already
        // on screen during a pull-to-refresh.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "","3","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<DeclareEntity> datas = FastJsonTo.StringToList(getActivity(), s, DeclareEntity.class, "declare_data");
                if (datas != null && datas.size() > 0) {
                    list.clear();
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Reached on both the data and empty branches so the refresh indicator always
                // stops.
                xRecyclerView_copy_my.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView_copy_my.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Page advances before the request and is rolled back on failure, so a failed page is
        // asked for again on the next scroll.
        page++;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "","3","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<DeclareEntity> datas = FastJsonTo.StringToList(getActivity(), s, DeclareEntity.class, "declare_data");
                if (datas != null && datas.size() > 0) {
                    // Appends after existing rows, e.g. page 2's entries follow page 1's.
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_copy_my.loadMoreComplete();
                } else {
                    // An empty page marks the end; page keeps its incremented value until loadData
                    // or onRefresh resets it to 1.
                    xRecyclerView_copy_my.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                // Stops the load-more indicator so the user can scroll to retry.
                xRecyclerView_copy_my.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
