/*
 * Shows a paged list of sign-in history records from the two-class API in a pull-to-refresh
 * XRecyclerView, with rows drawn by TjtdxyDailyRecordAdapter. loadData and onRefresh both request
 * page 1 and replace the adapter's data, while onLoadMore advances the page counter and appends.
 * The page field is the only state the three request paths share, so onLoadMore rolls it back on
 * failure. Every callback relies on the adapter and loading listener that initViewsAndEvents sets
 * up.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjtdxyDailyEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 日常记录
 */
public class TjtdxyDailyRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled by TjtdxyDailyRecordActivity_ViewBinding and set back to null by its unbind.
     */
    XRecyclerView rvTjtdxyDailyRecordList;

    /**
     * Last page requested, counted from 1; after two successful load-mores it is 3.
     */
    private int page = 1;

    private TjtdxyDailyRecordAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_daily_record;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected void initViewsAndEvents() {

        setTwoClassBlackTitleShow("日常记录");

        rvTjtdxyDailyRecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Registering this activity routes the view's pull-down to onRefresh and its scroll-to-end
        // to onLoadMore.
        rvTjtdxyDailyRecordList.setLoadingListener(this);

        adapter = new TjtdxyDailyRecordAdapter(this);

        rvTjtdxyDailyRecordList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

        // Reset here so the next load-more asks for page 2 rather than continuing from an older
        // count.
        page = 1;

        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getSignInHis(1), new SuccessLoadingListenter() {
            @Override
            public void success(String succ) {
                showSuccess();

                // A null result and an empty list are handled alike, switching to the empty state
                // instead of leaving a blank list.
                List<TjtdxyDailyEntity> tjtdxyDailyList = FastJsonTo.StringToList(TjtdxyDailyRecordActivity.this, succ, TjtdxyDailyEntity.class);
                if (tjtdxyDailyList != null && tjtdxyDailyList.size() > 0) {
                    adapter.setData(tjtdxyDailyList);
                } else {
                    showEmpty();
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

        // Unlike loadData, before() does nothing here, so the pull-down header rather than the
        // full-screen loading state covers the wait.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getSignInHis(1), new SuccessLoadingListenter() {
            @Override
            public void success(String succ) {

                List<TjtdxyDailyEntity> tjtdxyDailyList = FastJsonTo.StringToList(TjtdxyDailyRecordActivity.this, succ, TjtdxyDailyEntity.class);
                if (tjtdxyDailyList != null && tjtdxyDailyList.size() > 0) {
                    adapter.setData(tjtdxyDailyList);
                } else {
                    showEmpty();
                }

                // Called on both success and failure so the refresh header stops in either case.
                rvTjtdxyDailyRecordList.refreshComplete();
            }

            @Override
            public void fail(String error) {

                showError(error);

                rvTjtdxyDailyRecordList.refreshComplete();
            }

            @Override
            public void before() {
            }
        });

    }

    @Override
    public void onLoadMore() {

        // Incremented before the request so getSignInHis receives the next page, e.g. 1 becomes 2
        // on the first load-more.
        page++;

        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getSignInHis(page), new SuccessLoadingListenter() {
            @Override
            public void success(String succ) {

                List<TjtdxyDailyEntity> tjtdxyDailyList = FastJsonTo.StringToList(TjtdxyDailyRecordActivity.this, succ, TjtdxyDailyEntity.class);
                if (tjtdxyDailyList != null && tjtdxyDailyList.size() > 0) {
                    // Appends rather than replaces, so earlier pages stay in the list.
                    adapter.addData(tjtdxyDailyList);
                    rvTjtdxyDailyRecordList.loadMoreComplete();
                } else {
                    // An empty or null page ends paging; page stays incremented on this branch and
                    // loadMoreComplete is not called.
                    rvTjtdxyDailyRecordList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // A load-more failure shows a toast, so the records already listed stay
                // visible.
                ToastUtil.showShort(TjtdxyDailyRecordActivity.this, error);

                // Undoes the increment so a retry asks for the same page; a failed load of page 3
                // leaves page at 2.
                page--;
                rvTjtdxyDailyRecordList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }

}
