/*
 * Lists card punch records returned by ApiPresent.queryCardRecord for one person and one time
 * range. getBundleExtras reads the times and the people value, and initViewsAndEvents picks the
 * queried user and turns paging on or off. loadData fetches the first page behind a loading page.
 * onRefresh fetches the first page again and replaces the rows, while onLoadMore requests the next
 * offset and appends to them. listData is the same list instance the adapter reads, so each change
 * is followed by notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PunchRecordPeopleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询考勤页面
 */

public class QueryPunchRecordListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled by QueryPunchRecordListActivity_ViewBinding and used only after binding.
     */
    XRecyclerView xRecyclerViewPunchRecord;

    /**
     * server is the user code sent with every query. start_time and end_time hold the extras after
     * BaseTools.dataToString conversion.
     */
    private String end_time, start_time, server,people;
    private QueryPunchRecordListAdapter adapter;
    /**
     * Offset sent to the server. It is 0 for the first page, and onLoadMore sets it to the number
     * of rows already held; for example, 20 loaded rows gives 20.
     */
    private int maxID = 0;
    /**
     * Shared by reference with the adapter through setListData.
     */
    private List<PunchRecordPeopleEntity> listData = new ArrayList<>();


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_querypunchrecordlist;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.access_control_query);

        xRecyclerViewPunchRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewPunchRecord.setLoadingListener(this);
        // IDENTITY 0 queries the signed-in USER_CODE with pull-to-refresh and load-more on. Any
        // other identity queries the passed-in people value with both off, so only loadData ever
        // fetches. people must already be set by getBundleExtras at this point.
        if (Constants.IDENTITY == 0) {
            server = Constants.USER_CODE;
            xRecyclerViewPunchRecord.setPullRefreshEnabled(true);
            xRecyclerViewPunchRecord.setLoadingMoreEnabled(true);
        } else {
            server = people;
            xRecyclerViewPunchRecord.setPullRefreshEnabled(false);
            xRecyclerViewPunchRecord.setLoadingMoreEnabled(false);
        }
        adapter = new QueryPunchRecordListAdapter();
        xRecyclerViewPunchRecord.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.queryCardRecord(server, start_time, end_time, maxID), new SuccessLoadingListenter() {
            @Override
            public void success(String res) {
                showSuccess();
                List<PunchRecordPeopleEntity> list = FastJsonTo.StringToList(QueryPunchRecordListActivity.this, res, PunchRecordPeopleEntity.class, "cardRecord");
                // On an empty or unparsable result the empty page is shown and any rows already
                // held are left as they are.
                if (list != null && list.size() > 0) {
                    // The list is cleared and refilled rather than replaced, so the adapter keeps
                    // reading this same instance.
                    listData.clear();
                    listData.addAll(list);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String mistake) {
                showError(mistake);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            end_time = BaseTools.dataToString(extras.getString("end_time"));
            start_time = BaseTools.dataToString(extras.getString("start_time"));
            people = extras.getString("people");
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the offset makes the refresh fetch the first page again.
        maxID = 0;
        HttpPost.getStringData(this, ApiPresent.queryCardRecord(server, start_time, end_time, maxID), new SuccessLoadingListenter() {
            @Override
            public void success(String res) {
                List<PunchRecordPeopleEntity> list = FastJsonTo.StringToList(QueryPunchRecordListActivity.this, res, PunchRecordPeopleEntity.class, "cardRecord");
                if (list != null && list.size() > 0) {
                    listData.clear();
                    listData.addAll(list);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete runs on success here and also on failure, so the refresh
                // indicator is always reset.
                xRecyclerViewPunchRecord.refreshComplete();
            }

            @Override
            public void fail(String mistake) {
                showError(mistake);
                xRecyclerViewPunchRecord.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Uses the number of rows held as the next offset, so pages follow on without overlap as
        // long as the server orders them consistently.
        maxID = listData.size();
        HttpPost.getDataDialog(this, ApiPresent.queryCardRecord(server, start_time, end_time, maxID), new SuccessListenter() {
            @Override
            public void success(String res) {
                List<PunchRecordPeopleEntity> list = FastJsonTo.StringToList(QueryPunchRecordListActivity.this, res, PunchRecordPeopleEntity.class, "cardRecord");
                if (list != null && list.size() > 0) {
                    listData.addAll(list);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page marks the end, and the list stops asking for more.
                    xRecyclerViewPunchRecord.setNoMore(true);
                }
                // loadMoreComplete runs on success here and also in fail.
                xRecyclerViewPunchRecord.loadMoreComplete();
            }

            @Override
            public void fail(String mistake) {
                showError(mistake);
                // The load-more footer is reset even on failure, so the user can try again.
                xRecyclerViewPunchRecord.loadMoreComplete();
            }
        });
    }

}
