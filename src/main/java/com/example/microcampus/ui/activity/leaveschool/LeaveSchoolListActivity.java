/*
 * Shows a paged list of class entries from the leave-school index endpoint and routes taps to the
 * search screen, the filter screen or a per-class search. loadData fills the first page behind a
 * loading view, onRefresh reloads page 1 without one, and onLoadMore appends the next page. All
 * three share the page counter and dataList. The adapter is handed dataList itself, so dataList
 * holds exactly the rows on screen. A row tap reads the class id from dataList at the tapped
 * position and opens the search screen with a flag set.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.rl_leave_school_list)
    RelativeLayout rlLeaveSchoolList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_leave_school_list_search)
    LinearLayout llLeaveSchoolListSearch;
    @BindView(R.id.tv_leave_school_list_filter)
    TextView tvLeaveSchoolListFilter;
    @BindView(R.id.xRecyclerView_leave_school_list)
    XRecyclerView xRecyclerViewLeaveSchoolList;
    /**
     * 1-based number of the page last requested; refresh sets it back to 1 and load-more raises
     * it.
     */
    private int page = 1;
    private LeaveSchoolListAdapter adapter;
    /**
     * Every loaded row in display order; positions reported by row clicks index straight into it
     * because the adapter holds this same list object.
     */
    private List<LeaveSchoolListEntity> dataList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_list;
    }


    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolList);
        ivBack.setOnClickListener(this);
        llLeaveSchoolListSearch.setOnClickListener(this);
        tvLeaveSchoolListFilter.setOnClickListener(this);
        xRecyclerViewLeaveSchoolList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveSchoolListAdapter(this);
        xRecyclerViewLeaveSchoolList.setAdapter(adapter);
        // Pull-to-refresh and scroll-to-end on the list call back into onRefresh and onLoadMore.
        xRecyclerViewLeaveSchoolList.setLoadingListener(this);
        adapter.setOnClickListener(new LeaveSchoolListAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's class id as "id" and sets "flag" true; the search bar
                // opens the same screen with neither extra.
                bundle.putString("id", dataList.get(position).getClass_id());
                bundle.putBoolean("flag", true);
                readyGo(LeaveSchoolSearchActivity.class, bundle);
            }


        });
    }

    @Override
    protected void loadData() {
        // First load: before shows the loading view, and both success and fail switch back to the
        // content view, so a failure leaves the list empty with only a toast.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Rows are parsed from the "info" field of the response; a null or empty result
                // leaves dataList untouched rather than clearing it.
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolListActivity.this, data, LeaveSchoolListEntity.class, "info");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    // setList stores dataList itself in the adapter and redraws every row.
                    adapter.setList(dataList);
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(LeaveSchoolListActivity.this, msg);
            }

            @Override
            public void before() {
                showLoading();
            }


        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the three bound views; any other view is
        // ignored.
        if (v == ivBack) {
            finish();
        } else if (v == llLeaveSchoolListSearch) {
            readyGo(LeaveSchoolSearchActivity.class);
        } else if (v == tvLeaveSchoolListFilter) {
            readyGo(LeaveSchoolFilterActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging at 1 and shows no loading view; the pull indicator is stopped on
        // both success and failure.
        page = 1;
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolListActivity.this, data, LeaveSchoolListEntity.class, "info");
                // An empty result on refresh keeps the old rows on screen instead of emptying the
                // list.
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }
                xRecyclerViewLeaveSchoolList.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerViewLeaveSchoolList.refreshComplete();
                ToastUtil.showShort(LeaveSchoolListActivity.this, msg);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request and lowered again on failure, so a failed page
        // is requested again by the next load-more.
        page++;
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolListActivity.this, data, LeaveSchoolListEntity.class, "info");
                // A non-empty page is appended after the existing rows; a null or empty page
                // switches the list to its no-more state and leaves page at that number, e.g. if
                // page 3 returns nothing, page stays 3.
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewLeaveSchoolList.loadMoreComplete();
                }else{
                    xRecyclerViewLeaveSchoolList.setNoMore(true);
                }

            }

            @Override
            public void fail(String msg) {
                page--;
                xRecyclerViewLeaveSchoolList.loadMoreComplete();
                ToastUtil.showShort(LeaveSchoolListActivity.this, msg);
            }

            @Override
            public void before() {
            }
        });
    }
}
