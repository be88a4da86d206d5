/*
 * Lists the leave applications that match the filters handed over by LeaveScreenActivity (type,
 * start_time, end_time, people), with refresh and load-more paging. Unlike LeaveInitiatedFragment,
 * loadData and onRefresh clear the list before sending the request, and empty or failed results
 * use BaseActivity's showEmpty and showError instead of an inline panel. Tapping an item opens the
 * details screen with request code 1, and result code 2 reloads from page 1.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//请假筛选出的列表
public class LeaveScreenListActivity extends BaseActivity  implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_leave_screen)
    XRecyclerView xRecyclerView;
    /**
     * Together with the three fields below, this is set once from the extras and reused unchanged
     * for every page request; people may be null.
     */
    private String type;
    private String end_time;
    private String start_time;
    private String people;
    private int page = 1;
    /**
     * Modified only in place, because the adapter renders this same instance.
     */
    private List<LeaveEntity> list = new ArrayList<>();
    private LeaveAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_screen_list;
    }

    @Override
    protected void loadData() {
        page = 1;
        xRecyclerView.setNoMore(false);
        // Rows are removed right away, so the screen is blank while the first page loads.
        list.clear();
        adapter.notifyDataSetChanged();
        // The arguments are page, type, start_time, end_time and people, in the order
        // LeaveInitiatedFragment fills with "1" and empty strings.
        HttpPost.getStringData(LeaveScreenListActivity.this, ApplyApiPresent.getApplyList(page + "", type, start_time, end_time, people), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(LeaveScreenListActivity.this, json, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the no-search-result state with its image, instead
                    // of the list.
                    showEmpty(getString(R.string.not_search_data), R.mipmap.icon_nosearch);
                }

            }

            @Override
            public void fail(String text) {
                // On failure the list stays cleared and the error state shows the returned text.
                showError(text);

            }

            @Override
            public void before() {
                showLoading();

            }

        });
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        end_time = extras.getString("end_time");
        start_time = extras.getString("start_time");
        people = extras.getString("people");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        // The isEmpty guard keeps a null type from being dereferenced; a null type or one outside
        // "1" to "3" leaves the title unset.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            // The label for the list type is inserted into the screen_title format string.
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.initiated)));
        } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.wait_my_approval)));
        } else if (!TextUtils.isEmpty(type) && type.equals("3")) {
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.copy_of_my)));
        }
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        // The adapter is created once, so it keeps the same list even if the views are set up
        // again.
        if (adapter == null) {
            adapter = new LeaveAdapter(list);
        }
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // Unlike LeaveInitiatedFragment, no umflag is put in the bundle here.
                readyGoForResult(LeaveDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 1 triggers a reload from page 1.
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The refresh clears the rows as soon as the pull begins, not when the response arrives.
        list.clear();
        adapter.notifyDataSetChanged();
        HttpPost.getStringData(LeaveScreenListActivity.this, ApplyApiPresent.getApplyList(page + "", type, start_time, end_time, people), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(LeaveScreenListActivity.this, json, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_search_data), R.mipmap.icon_nosearch);
                }
                // refreshComplete runs on both success and failure, so the pull indicator always
                // stops.
                xRecyclerView.refreshComplete();

            }

            @Override
            public void fail(String text) {
                xRecyclerView.refreshComplete();
                showError(text);

            }

            @Override
            public void before() {
            }

        });
    }

    @Override
    public void onLoadMore() {
        // The page number is restored on failure, so a failed page is requested again on retry.
        page++;
        HttpPost.getStringData(LeaveScreenListActivity.this, ApplyApiPresent.getApplyList(page + "", type, start_time, end_time, people), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Example: with page 1 shown, this requests page 2 under the same filters and
                // appends its rows.
                List<LeaveEntity> leaveList = FastJsonTo.StringToList(LeaveScreenListActivity.this, json, LeaveEntity.class, "apply_data");
                if (leaveList != null && leaveList.size() > 0) {
                    list.addAll(leaveList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page ends paging; loadData is what sets the "no more" flag back to
                    // false.
                    xRecyclerView.setNoMore(true);
                }

            }

            @Override
            public void fail(String text) {
                // No message is shown on a failed load-more; the page is stepped back and the
                // footer reset.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {
            }

        });
    }
}
