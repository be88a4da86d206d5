/*
 * Shows a filterable, paged list of part-time job entries fetched with ApiPresent.getGpList, with
 * three drop-down filters (time, price, type) whose option lists arrive in the first response.
 * loadData fetches page 1 behind the loading screen, and setData builds the filter windows and
 * fills mList, which the adapter holds by reference. Picking a filter, pulling to refresh, or
 * returning from a detail screen with a matching result reloads page 1 and replaces the rows,
 * while load-more appends the next page. Every request sends the current timeId, priceId, typeId
 * and page, so the chosen filters carry over into refresh and paging.
 */
package com.example.microcampus.ui.activity.washgold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.PanAppEntity;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeWindow;

import java.util.ArrayList;
import java.util.List;

public class PanAppActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Request code the adapter uses when it opens a detail screen; onActivityResult compares
     * against it to decide whether to reload the list.
     */
    public static final int APP_BACK_REFRESH = 1;
    @BindView(R.id.ll_pan_app_filter_time_parent)
    LinearLayout llTimeParent;
    @BindView(R.id.tv_pan_app_filter_time)
    TextView tvTime;
    @BindView(R.id.ll_pan_app_filter_price_parent)
    LinearLayout llPriceParent;
    @BindView(R.id.tv_pan_app_filter_price)
    TextView tvPrice;
    @BindView(R.id.ll_pan_app_filter_type_parent)
    LinearLayout llTypeParent;
    @BindView(R.id.tv_pan_app_filter_type)
    TextView tvType;
    @BindView(R.id.xrv_pan_app_list)
    XRecyclerView xrvList;
    @BindView(R.id.view_nodata)
    View noData;
    private PanAppAdapter mAdapter;
    private List<PartTimeJobEntity> mList;
    private PanAppEntity appEntity;
    private TimeWindow timeWindow;
    private TimeWindow priceWindow;
    private TimeWindow typeWindow;
    /**
     * Filter ids sent with every list request. Each starts as "0" and is replaced by the id of the
     * item the user picks in the matching window.
     */
    private String timeId = "0";
    private String priceId = "0";
    private String typeId = "0";
    /**
     * One-based number of the last page requested: filter changes and refresh set it to 1, and
     * load-more raises it.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_app);
        xrvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets this same list instance, so every response reaches the screen through
        // clear or addAll on mList followed by notifyDataSetChanged.
        mList = new ArrayList<>();
        mAdapter = new PanAppAdapter(this, mList);
        xrvList.setAdapter(mAdapter);
        xrvList.setPullRefreshEnabled(true);
        xrvList.setLoadingMoreEnabled(true);
        // The activity itself receives the pull-to-refresh (onRefresh) and load-more (onLoadMore)
        // callbacks.
        xrvList.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        // Initial load: before() shows the loading state, success switches to content, and fail
        // shows the error state with the message. Filters and rows are set up only when the
        // response parses to a non-null entity.
        HttpPost.getStringData(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                appEntity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (appEntity != null) {
                    setData();
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Called only after the initial load. Each filter window is built from its option list, and
     * its header gets a click listener only when that list is present, so a header without options
     * does nothing. The rows are then filled or hidden as in the other loaders.
     */
    private void setData() {
        if (appEntity.getDate_list() != null) {
            timeWindow = new TimeWindow(this, appEntity.getDate_list(), tvTime);
            timeWindow.setOnItemClickListener((region) -> {
                // When the picked item's name equals the "unlimited" string, the header goes back
                // to its default label instead of showing that name. The item's id is still stored
                // and sent.
                if (getString(R.string.unlimited).equals(region.getName())) {
                    tvTime.setText(R.string.pan_filter_time);
                } else {
                    tvTime.setText(region.getName());
                }
                // For example, picking a time option whose id is "3" sets timeId to "3" and
                // reloads page 1 with priceId and typeId unchanged.
                timeId = region.getId();
                getDataWithType();
            });
            llTimeParent.setOnClickListener(this);
        }
        if (appEntity.getAmount_list() != null) {
            priceWindow = new TimeWindow(this, appEntity.getAmount_list(), tvPrice);
            priceWindow.setOnItemClickListener((region) -> {
                if (getString(R.string.unlimited).equals(region.getName())) {
                    tvPrice.setText(R.string.pan_filter_price);
                } else {
                    tvPrice.setText(region.getName());
                }
                priceId = region.getId();
                getDataWithType();
            });
            llPriceParent.setOnClickListener(this);
        }
        if (appEntity.getType_list() != null) {
            typeWindow = new TimeWindow(this, appEntity.getType_list(), tvType);
            typeWindow.setOnItemClickListener((region) -> {
                if (getString(R.string.unlimited).equals(region.getName())) {
                    tvType.setText(R.string.pan_filter_type);
                } else {
                    tvType.setText(region.getName());
                }
                typeId = region.getId();
                getDataWithType();
            });
            llTypeParent.setOnClickListener(this);
        }
        // A missing or empty data list hides the recycler and shows the no-data view instead.
        if (appEntity.getData_list() != null && appEntity.getData_list().size() > 0) {
            xrvList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(appEntity.getData_list());
            mAdapter.notifyDataSetChanged();
        } else {
            xrvList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    private void getDataWithType() {
        // The page and the no-more state are reset before the request, so the next load-more asks
        // for page 2 with the new filters.
        page = 1;
        xrvList.setNoMore(false);
        // On success the rows are replaced by page 1 of the filtered result, and an empty result
        // hides the list and shows the no-data view. On failure only a toast is shown.
        HttpPost.getDataDialog(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessListenter() {
            @Override
            public void success(String result) {
                PanAppEntity entity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    xrvList.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    mList.clear();
                    mList.addAll(entity.getData_list());
                    mAdapter.notifyDataSetChanged();
                } else {
                    xrvList.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(PanAppActivity.this, result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each header opens its drop-down anchored below itself. The null checks are needed
        // because a window exists only if setData received its option list.
        switch (v.getId()) {
            case R.id.ll_pan_app_filter_time_parent:
                if (timeWindow != null) {
                    timeWindow.showAsDropDown(v);
                }
                break;
            case R.id.ll_pan_app_filter_price_parent:
                if (priceWindow != null) {
                    priceWindow.showAsDropDown(v);
                }
                break;
            case R.id.ll_pan_app_filter_type_parent:
                if (typeWindow != null) {
                    typeWindow.showAsDropDown(v);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for the detail screen's request code and a result of RESULT_OK or
        // 111. Any other code leaves it unchanged.
        if (requestCode == APP_BACK_REFRESH) {
            if (resultCode == Activity.RESULT_OK || resultCode == 111) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current filters and replaces all rows.
        // refreshComplete is called on both success and failure, so the refresh indicator always
        // stops. before() is empty, so no loading screen covers the list.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                xrvList.refreshComplete();
                PanAppEntity entity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    xrvList.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    mList.clear();
                    mList.addAll(entity.getData_list());
                    mAdapter.notifyDataSetChanged();
                } else {
                    xrvList.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(PanAppActivity.this, result);
                xrvList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * The page is raised before the request and lowered again on failure, so a failed page is
     * asked for again by the next load-more.
     */
    @Override
    public void onLoadMore() {
        ++page;
        HttpPost.getStringData(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // On success the next page is appended to mList if it has rows. If it is empty or
                // does not parse, no-more is set so the list stops asking, and page keeps its
                // raised value.
                xrvList.loadMoreComplete();
                PanAppEntity entity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    mList.addAll(entity.getData_list());
                    mAdapter.notifyDataSetChanged();
                } else {
                    xrvList.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                --page;
                ToastUtil.showShort(PanAppActivity.this, result);
                xrvList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
