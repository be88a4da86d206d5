/*
 * Shows the declarations that match the filters passed from DeclareScreenActivity, in a paged list
 * with pull-to-refresh and load-more. getBundleExtras stores the type, the start and end times and
 * the people JSON. loadData, onRefresh and onLoadMore forward these to the declare-list request
 * unchanged and change only the page. loadData empties the list before its request, and an empty
 * reply switches to the base search-empty page instead of an inline message. When a detail screen
 * closes with result code 2, loadData runs again.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeclareScreenListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_leave_screen_list)
    XRecyclerView xRecyclerView;
    private DeclareAdapter adapter;
    private String type;
    private String end_time;
    private String start_time;
    /**
     * Raw JSON text of the chosen people; it is null when none were picked and is passed on as it
     * is.
     */
    private String people;
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * Page numbers start at 1. loadData and onRefresh reset this value, and onLoadMore advances
     * it.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        end_time = extras.getString("end_time");
        start_time = extras.getString("start_time");
        people = extras.getString("people");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_screen_list;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        // isEmpty guards against a null type. Types "0", "1" and "2" pick the title label, and any
        // other value leaves the title unchanged.
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.initiated)));
        } else if (!TextUtils.isEmpty(type) && type.equals("1")) {
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.wait_my_approval)));
        } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.copy_of_my)));
        }
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        // The null check keeps the existing adapter and its rows if the views are set up again.
        if (adapter == null) {
            adapter = new DeclareAdapter(list);
        }
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // The position indexes list directly, which works because the adapter reads the
                // same instance.
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // Request code 1 is the value onActivityResult checks before reloading.
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 reloads the list; other results leave it unchanged.
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        // Turns load-more back on, so a previous end-of-data state cannot block paging after a
        // reload.
        xRecyclerView.setNoMore(false);
        // Cleared and notified before the request, so the loading page never sits over rows from
        // an earlier search.
        list.clear();
        adapter.notifyDataSetChanged();
        // Arguments in order are page, type, start time, end time and people.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", type, start_time, end_time, people), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                showSuccess();
                // Items are read from the "declare_data" array; a null or empty result takes the
                // search-empty branch.
                List<DeclareEntity> new_list = FastJsonTo.StringToList(DeclareScreenListActivity.this, success, DeclareEntity.class, "declare_data");
                if (new_list != null && new_list.size() > 0) {
                    list.addAll(new_list);
                    adapter.notifyDataSetChanged();
                } else {
                    // No match shows the search-empty page rather than an empty list.
                    showEmpty(getString(R.string.not_search_data), R.mipmap.icon_nosearch);
                }
            }

            @Override
            public void fail(String error) {
                // On failure the error page replaces the content.
                showError(error);
            }

            @Override
            public void before() {
                // Only this first load shows the full loading page.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The list is cleared only when the reply arrives, so the adapter and list stay in step
        // during refresh.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", type, start_time, end_time, people), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                list.clear();
                List<DeclareEntity> new_list = FastJsonTo.StringToList(DeclareScreenListActivity.this, success, DeclareEntity.class, "declare_data");
                if (new_list != null && new_list.size() > 0) {
                    list.addAll(new_list);
                    adapter.notifyDataSetChanged();
                } else {
                    // Notifies before switching pages, so the cleared list is reflected even under
                    // the empty page.
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_search_data), R.mipmap.icon_nosearch);
                }
                // Refresh ends in both branches and in fail, so the pull indicator never stays
                // open.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; a failure rolls it back, so retrying fetches the
        // same page.
        page++;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", type, start_time, end_time, people), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<DeclareEntity> new_list = FastJsonTo.StringToList(DeclareScreenListActivity.this, success, DeclareEntity.class, "declare_data");
                // An empty page marks the end of the data, and load-more stays off until loadData
                // turns it back on.
                if (new_list != null && new_list.size() > 0) {
                    list.addAll(new_list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                // Ends the footer's loading state so another load-more can start.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Returns true, as DeclareScreenActivity does.
        return true;
    }
}
