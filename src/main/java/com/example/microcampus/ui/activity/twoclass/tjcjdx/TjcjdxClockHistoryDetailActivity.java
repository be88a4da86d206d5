/*
 * Shows the clock history for one id passed in the launch bundle: a hint text from ECardGetProcess
 * above a paged ECardEntity list from GetList, drawn by TjcjdxClockHistoryDetailAdapter under a
 * fixed header. loadData starts both requests and resets paging, pull to refresh reloads page 1
 * with setData, and load more fetches the next page and appends it with addData. The page field is
 * the only paging state these three paths share.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxClockHistoryDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView xRecyclerViewTjcjdxClockHistoryDetail;
    TextView tvHint;

    private TjcjdxClockHistoryDetailAdapter adapter;
    /**
     * Page number of the most recent list request, counting from 1; loadData and onRefresh reset
     * it to 1.
     */
    private int page = 1;
    /**
     * Replaced by the bundle's "id" string and sent with every request; Bundle.getString returns
     * null if that key is absent.
     */
    private String id = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_clock_history_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        id = bundle.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡历史");

        xRecyclerViewTjcjdxClockHistoryDetail.setLayoutManager(new LinearLayoutManager(this));

        // The header is inflated without a parent and added before the adapter is set.
        View ll = View.inflate(this, R.layout.activity_tjcjdx_clock_history_detail_top, null);
        xRecyclerViewTjcjdxClockHistoryDetail.addHeaderView(ll);

        adapter = new TjcjdxClockHistoryDetailAdapter(this);
        xRecyclerViewTjcjdxClockHistoryDetail.setAdapter(adapter);

        // Pull and scroll-end events from the list call onRefresh and onLoadMore below.
        xRecyclerViewTjcjdxClockHistoryDetail.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        page = 1;

        // The hint request and the list request run independently, and each one drives the shared
        // loading, success, empty and error views, so the final status view depends on which
        // callback runs last.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.ECardGetProcess(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // The response is parsed as a plain string; an empty result hides tvHint instead
                // of showing blank text.
                String res = FastJsonTo.StringToObject(TjcjdxClockHistoryDetailActivity.this, data, String.class);
                if (!TextUtils.isEmpty(res))
                    tvHint.setText(res);
                else tvHint.setVisibility(View.GONE);
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });


        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetList(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<ECardEntity> eCardEntities = FastJsonTo.StringToList(TjcjdxClockHistoryDetailActivity.this, data, ECardEntity.class);
                // A null or empty first page shows the empty state and leaves the adapter
                // unchanged.
                if (eCardEntities == null || eCardEntities.size() <= 0) {
                    showEmpty();
                } else {
                    adapter.setData(eCardEntities);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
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
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetList(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                // Refresh shows no loading view; it stops the pull indicator first, and a
                // non-empty result replaces all rows through setData.
                xRecyclerViewTjcjdxClockHistoryDetail.refreshComplete();
                List<ECardEntity> eCardEntities = FastJsonTo.StringToList(TjcjdxClockHistoryDetailActivity.this, data, ECardEntity.class);
                if (eCardEntities == null || eCardEntities.size() <= 0) {
                    // On an empty refresh the empty state is shown while the earlier rows stay in
                    // the adapter.
                    showEmpty();
                } else {
                    adapter.setData(eCardEntities);
                }
            }

            @Override
            public void fail(String msg) {
                // The error view is shown, and refreshComplete is still called so the pull
                // indicator stops.
                showError(msg);
                xRecyclerViewTjcjdxClockHistoryDetail.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back on failure, so a failed
        // load asks for that page again on the next attempt.
        page++;
        // For example, with pages 1 and 2 shown, load more asks for page 3; an empty page 3 calls
        // setNoMore and leaves page at 3 until the next refresh sets it back to 1.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetList(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<ECardEntity> eCardEntities = FastJsonTo.StringToList(TjcjdxClockHistoryDetailActivity.this, data, ECardEntity.class);
                if (eCardEntities == null || eCardEntities.size() <= 0) {
                    xRecyclerViewTjcjdxClockHistoryDetail.setNoMore(true);
                } else {
                    // The new page is appended after the rows already shown, and loadMoreComplete
                    // ends the load-more indicator.
                    adapter.addData(eCardEntities);
                    xRecyclerViewTjcjdxClockHistoryDetail.loadMoreComplete();
                }
            }

            @Override
            public void fail(String msg) {
                // A load-more failure toasts, leaving the already loaded rows on screen.
                page--;
                ToastUtil.showShort(TjcjdxClockHistoryDetailActivity.this, msg);
                xRecyclerViewTjcjdxClockHistoryDetail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
