/*
 * Shows a paged list of leave applications fetched with list type "1" and empty filters, with
 * pull-to-refresh and load-more. loadData and onRefresh set page back to 1 and replace the
 * contents of the shared list, while onLoadMore appends the next page to it. LeaveAdapter renders
 * that same list object, so every change is followed by notifyDataSetChanged. Tapping an item
 * opens LeaveDetailsActivity with request code 1, and a result code of 2 triggers a full reload.
 * When the first page comes back empty, the inline ll_linearLayout panel shows an empty image and
 * text.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own recycler loading listener (refresh and load-more) and as the click listener
 * for the initiate-leave row.
 */
public class LeaveInitiatedFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.xRecyclerView_approval)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_leave_approval_initiate_leave)
    LinearLayout ll_initiate_leave;
    @BindView(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    /**
     * Changed only in place and never reassigned, because the adapter holds this exact instance
     * and would stop seeing updates if it were replaced.
     */
    private List<LeaveEntity> list = new ArrayList<>();
    /**
     * One-based page index, sent to the server as a string (page 1 becomes "1").
     */
    private int page = 1;
    private LeaveAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_approval;
    }

    @Override
    protected void initViewsAndEvents() {
        // The empty-state panel starts hidden and is shown only when a first-page response holds
        // no rows.
        ll_linearLayout.setVisibility(View.GONE);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        // The adapter is created once and reused if the view is set up again, so it keeps pointing
        // at the same list.
        if (adapter == null) {
            adapter = new LeaveAdapter(list);
        }
        xRecyclerView.setAdapter(adapter);
        ll_initiate_leave.setOnClickListener(this);

        // The position indexes straight into list, which is the same object the adapter draws
        // from.
        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // Only this screen passes umflag "1" to the details screen; the filtered list in
                // LeaveScreenListActivity sends just apply_id and name.
                bundle.putString("umflag", "1");
                readyGoForResult(LeaveDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 reloads; any other result leaves the current rows as they
        // are.
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        // Clears an earlier "no more" state so load-more works again after the list is rebuilt
        // from page 1.
        xRecyclerView.setNoMore(false);
        // The arguments are page, type "1", and three empty strings; LeaveScreenListActivity puts
        // start_time, end_time and people in the same three positions.
        HttpPost.getStringData(LeaveInitiatedFragment.this, ApplyApiPresent.getApplyList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // showSuccess runs on both success and failure, which removes the loading cover
                // shown by before().
                showSuccess();
                // The list is cleared only once a response arrives, so the old rows stay visible
                // while the request is in flight.
                list.clear();
                // Reads the array under "apply_data"; a null or empty result is treated the same
                // as no data.
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), json, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    // Notifies even when empty, so that the rows just cleared also disappear from
                    // the screen.
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void fail(String text) {
                // On failure the previous rows are kept, and only a toast reports the text.
                showSuccess();
                ToastUtil.showShort(getActivity(), text);

            }

            @Override
            public void before() {
                showLoading();
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the bound view, so only the initiate-leave row opens
        // LeaveInitiateActivity.
        if (v == ll_initiate_leave) {
            readyGo(LeaveInitiateActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request as loadData but shows no loading cover, because before() is
        // empty; refreshComplete ends the pull indicator on both paths.
        page = 1;
        HttpPost.getStringData(LeaveInitiatedFragment.this, ApplyApiPresent.getApplyList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                list.clear();
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), json, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    adapter.notifyDataSetChanged();
                }
                xRecyclerView.refreshComplete();

            }

            @Override
            public void fail(String text) {
                xRecyclerView.refreshComplete();
                ToastUtil.showShort(getActivity(), text);

            }

            @Override
            public void before() {
            }

        });
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and is rolled back on failure, so the
        // next load-more asks for the failed page again.
        page++;
        HttpPost.getStringData(LeaveInitiatedFragment.this, ApplyApiPresent.getApplyList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Example: after page 1, the first load-more requests page 2, and its rows go
                // after the existing ones.
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), json, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list; loadData is the method that clears
                    // this flag again.
                    xRecyclerView.setNoMore(true);
                }

            }

            @Override
            public void fail(String text) {
                page--;
                xRecyclerView.loadMoreComplete();
                ToastUtil.showShort(getActivity(), text);
            }

            @Override
            public void before() {
            }

        });
    }
}
