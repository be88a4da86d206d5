/*
 * Lists leave applications in a pull-to-refresh, load-more list, requesting them page by page with
 * the same fixed arguments each time. loadData fetches page 1 with loading, error and empty
 * screens; onRefresh fetches page 1 again without the loading screen, and onLoadMore appends the
 * next page. All three share the page counter and the list the adapter draws from. A tapped row
 * opens the detail screen, and a return from it with result code 2 triggers a reload.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LeaveCopyFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_copy_my)
    XRecyclerView xRecyclerView_copy_my;
    /**
     * Handed to the adapter by reference, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<LeaveEntity> list = new ArrayList<>();
    private LeaveAdapter adapter;
    /**
     * Last page requested, starting at 1; loadData and onRefresh reset it, onLoadMore raises it.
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
        adapter = new LeaveAdapter(list);
        xRecyclerView_copy_my.setAdapter(adapter);
        // The tapped position indexes the shared list, so the id and applicant name sent are those
        // of the list as last notified.
        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // umflag 3 goes along with the id and name; request code 1 is the one
                // onActivityResult checks for.
                bundle.putString("umflag", "3");
                readyGoForResult(LeaveDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen with result code 2 reloads; any other result keeps
        // the current list.
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        // Clears an earlier end-of-list mark so load-more works again after a reload.
        xRecyclerView_copy_my.setNoMore(false);
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "", "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class, "apply_data");
                // A null or empty first page shows the empty view and leaves the current list
                // entries in place.
                if (leaveList != null && leaveList.size() > 0) {
                    list.clear();
                    list.addAll(leaveList);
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
        // before() is left empty so no loading screen covers the list; refreshComplete runs on
        // both success and failure so the refresh always ends.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "", "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    list.clear();
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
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
        // The page is raised before the request and lowered again if it fails, so a failed
        // load-more asks for the same page the next time.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "", "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    // New entries are appended to the existing ones, so 10 rows plus a page of 10
                    // gives 20.
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_copy_my.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of the list; page keeps its raised value.
                    xRecyclerView_copy_my.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView_copy_my.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
