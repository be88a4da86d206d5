/*
 * Shows paged notices in an XRecyclerView and opens a dialog with the tapped notice. Three entry
 * points share the page counter. loadData fetches page 1 with the full-screen loading, empty and
 * error states, and onRefresh refetches page 1 and replaces the list. onLoadMore requests the next
 * page and appends it.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.dialog.PsychologyNoticeDialog;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 通知列表
 */

public class PsychologyNoticeListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    XRecyclerView xRecyclerView;
    PsychologyNoticeAdapter adapter;
    /**
     * 1-based index of the page last requested; loadData and onRefresh reset it to 1, onLoadMore
     * raises it and lowers it again if that request fails.
     */
    int page = 1;

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        toolbarTitle.setText(R.string.notice);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new PsychologyNoticeAdapter(this);
        xRecyclerView.setAdapter(adapter);

        // The item is read from the adapter's current data at tap time, so it matches the row that
        // was displayed.
        adapter.setOnCloseListener(new PsychologyNoticeAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                new PsychologyNoticeDialog(PsychologyNoticeListActivity.this).showDialog(adapter.getDataSource().get(position), false);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void loadData() {
        // Resetting here makes a later load-more start from page 2.
        page = 1;
        HttpPost.getStringData(this, PsychologyAPIPresent.getNoticeList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String success) {
                showSuccess();
                List<NoticeEntity> list = FastJsonTo.StringToList(PsychologyNoticeListActivity.this, success, NoticeEntity.class);
                // A null or empty first page shows the empty state instead of a list.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // There is no before step, so no full-screen loading; the pull-to-refresh indicator serves
        // instead and is stopped on both success and failure.
        HttpPost.getStringData(this, PsychologyAPIPresent.getNoticeList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String success) {
                xRecyclerView.refreshComplete();
                List<NoticeEntity> list = FastJsonTo.StringToList(PsychologyNoticeListActivity.this, success, NoticeEntity.class);
                // A null parse keeps the old rows, while an empty list clears them.
                if (list != null) {
                    adapter.clearData();
                    adapter.setData(list);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyNoticeListActivity.this, error);
                xRecyclerView.refreshComplete();

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so from 2 the request asks for page 3.
        page = page + 1;
        HttpPost.getStringData(this, PsychologyAPIPresent.getNoticeList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String success) {
                List<NoticeEntity> list = FastJsonTo.StringToList(PsychologyNoticeListActivity.this, success, NoticeEntity.class);
                // An empty or null page marks the end through setNoMore, and the raised page
                // number is kept.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyNoticeListActivity.this, error);
                xRecyclerView.loadMoreComplete();
                // Rolling back lets the next load-more retry the same page: 3 goes back to 2, so
                // the retry asks for 3 again.
                page = page - 1;
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
