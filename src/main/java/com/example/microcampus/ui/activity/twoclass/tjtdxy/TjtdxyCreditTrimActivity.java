/*
 * Shows a paged list of credit adjustment records, fetching each page by number from the TwoClass
 * adjustment-list API and parsing it into entities. loadData fetches page 1 behind the loading
 * screen, pull-to-refresh fetches page 1 again, and load-more fetches the next page; the last two
 * report back through the XRecyclerView. dataList is the one list handed to the adapter, so the
 * activity and the adapter share the same rows, and every change to dataList changes what the
 * adapter holds.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjtdxyCreditTrimEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyCreditTrimActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_tjtdxy_credit_trim)
    XRecyclerView xRecyclerViewCreditTrim;

    private TjtdxyCreditTrimAdapter adapter;
    /**
     * Number of the last page requested; 1 is the first page.
     */
    private int page = 1;
    private List<TjtdxyCreditTrimEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_credit_trim;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("调整记录");
        xRecyclerViewCreditTrim.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TjtdxyCreditTrimAdapter();
        xRecyclerViewCreditTrim.setAdapter(adapter);
        // Sends pull-to-refresh and load-more gestures to onRefresh and onLoadMore below.
        xRecyclerViewCreditTrim.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getAdjustList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // Entries are read from the "list" key of the response. A null or empty result
                // counts as no data and shows the empty state.
                List<TjtdxyCreditTrimEntity> list = FastJsonTo.StringToList(TjtdxyCreditTrimActivity.this, result, TjtdxyCreditTrimEntity.class, "list");
                if (list != null && list.size() > 0) {
                    // Clearing before adding replaces the rows instead of appending a second copy
                    // of page 1.
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    showEmpty("", 0);
                }

                showSuccess();
            }

            @Override
            public void fail(String errorInfo) {
                showError(errorInfo);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging so the first load-more after a refresh asks for page 2.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getAdjustList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TjtdxyCreditTrimEntity> list = FastJsonTo.StringToList(TjtdxyCreditTrimActivity.this, result, TjtdxyCreditTrimEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    // An empty first page leaves the old rows in place. refreshComplete runs on
                    // both success and failure, so the refresh state always ends.
                    adapter.setList(dataList);
                }
                xRecyclerViewCreditTrim.refreshComplete();
            }

            @Override
            public void fail(String errorInfo) {
                ToastUtil.showShort(TjtdxyCreditTrimActivity.this, errorInfo);
                xRecyclerViewCreditTrim.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so the call asks for the next page.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getAdjustList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TjtdxyCreditTrimEntity> list = FastJsonTo.StringToList(TjtdxyCreditTrimActivity.this, result, TjtdxyCreditTrimEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewCreditTrim.loadMoreComplete();
                } else {
                    // An empty page is passed on as setNoMore(true), which marks the list as
                    // having no further pages; loadMoreComplete is called only when rows arrive.
                    xRecyclerViewCreditTrim.setNoMore(true);
                }
            }

            @Override
            public void fail(String errorInfo) {
                ToastUtil.showShort(TjtdxyCreditTrimActivity.this, errorInfo);
                // Rolling the page back lets a retry fetch the same page. If page 3 fails, page
                // returns to 2, and the next load-more asks for 3 again.
                page--;
                xRecyclerViewCreditTrim.loadMoreComplete();
            }
        });
    }
}
