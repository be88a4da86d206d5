/*
 * Shows the user's score income and expense detail as a paged, month-grouped list. Each response
 * is parsed into month entities from "scoreGoodsList". These are flattened into one header row per
 * month followed by one row per entry, and the adapter receives the result. loadData and onRefresh
 * restart at page 1. onLoadMore fetches the next page and merges a month that is split across two
 * pages before it rebuilds every row.
 */
package com.example.microcampus.ui.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.IntegralDetailEntity;
import com.example.microcampus.entity.IntegralDetailItem;
import com.example.microcampus.entity.IntegralItemTop;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Months loaded so far, each holding its own entry list. It is replaced by each page-1 parse
     * and may be null afterwards, which onLoadMore checks.
     */
    private List<IntegralDetailEntity> detailEntityList = new ArrayList<>();
    /**
     * Flat rows handed to the adapter. It is always rebuilt from detailEntityList, so it never
     * holds rows the grouped list does not.
     */
    private List<RecyclerViewContent> listContent = new ArrayList<>();
    private HomeViewAdapter adapter;
    /**
     * The 1-based page number last requested from the server.
     */
    private int page = 1;
    @BindView(R.id.xRecyclerView_integral_detail)
    XRecyclerView xRecyclerView;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.income_and_expenses_detail));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        // The adapter is created only once, so repeated setup keeps the same instance and the rows
        // already given to it.
        if (adapter == null) {
            adapter = new HomeViewAdapter(this);
        }
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Resets paging and both lists before the first-page request, so stale rows from an
        // earlier load are not mixed in.
        page = 1;
        detailEntityList.clear();
        listContent.clear();
        HttpPost.getStringData(this, ApplyApiPresent.getScoreDetail(page + ""), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                detailEntityList = FastJsonTo.StringToList(IntegralDetailActivity.this, result, IntegralDetailEntity.class, "scoreGoodsList");
                // Flattening example: two months with 3 and 2 entries give 7 rows, a header, 3
                // items, a header and 2 items.
                if (detailEntityList != null && detailEntityList.size() > 0) {
                    for (int i = 0; i < detailEntityList.size(); i++) {
                        IntegralItemTop itemTop = new IntegralItemTop(detailEntityList.get(i));
                        listContent.add(itemTop);
                        for (int j = 0; j < detailEntityList.get(i).getList().size(); j++) {
                            IntegralDetailItem item = new IntegralDetailItem(detailEntityList.get(i).getList().get(j));
                            listContent.add(item);
                        }
                    }
                    adapter.setData(listContent);
                } else {
                    // A null or empty parse shows the empty view instead of the list.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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
        detailEntityList = new ArrayList<>();
        listContent.clear();
        HttpPost.getStringData(this, ApplyApiPresent.getScoreDetail(page + ""), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                detailEntityList = FastJsonTo.StringToList(IntegralDetailActivity.this, result, IntegralDetailEntity.class, "scoreGoodsList");
                if (detailEntityList != null && detailEntityList.size() > 0) {
                    for (int i = 0; i < detailEntityList.size(); i++) {
                        IntegralItemTop itemTop = new IntegralItemTop(detailEntityList.get(i));
                        listContent.add(itemTop);
                        for (int j = 0; j < detailEntityList.get(i).getList().size(); j++) {
                            IntegralDetailItem item = new IntegralDetailItem(detailEntityList.get(i).getList().get(j));
                            listContent.add(item);
                        }
                    }
                    adapter.setData(listContent);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is rolled back on failure, so the next load-more asks for the same
        // page again.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getScoreDetail(page + ""), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<IntegralDetailEntity> listDetailEntity = FastJsonTo.StringToList(IntegralDetailActivity.this, result, IntegralDetailEntity.class, "scoreGoodsList");
                // An empty or unparsable page marks the end of the list instead of changing the
                // rows.
                if (listDetailEntity != null && listDetailEntity.size() > 0) {
                    //判断是否为同一个月份
                    if (detailEntityList == null) {
                        detailEntityList = new ArrayList<>();
                    }
                    // Worked example: the loaded months end with month A holding 5 entries, and
                    // the new page starts with month A (2 entries) and then month B (4). Month A
                    // grows to 7 entries, the first new entity is removed, and month B is
                    // appended, so there is still only one header for month A.
                    if (!detailEntityList.isEmpty() && detailEntityList.get(detailEntityList.size() - 1).getMonth().equals(listDetailEntity.get(0).getMonth())) {
                        //若是同一个月份，将后台返回的该月份下的List付给前端的
                        detailEntityList.get(detailEntityList.size() - 1).getList().addAll(listDetailEntity.get(0).getList());
                        //移除后台已经够给前台的List
                        listDetailEntity.remove(0);
                        detailEntityList.addAll(listDetailEntity);
                    } else {
                        detailEntityList.addAll(listDetailEntity);
                    }
                    // The whole row list is rebuilt rather than appended to, because merged
                    // entries land in the middle of the last month's group.
                    listContent.clear();
                    for (int i = 0; i < detailEntityList.size(); i++) {
                        IntegralItemTop itemTop = new IntegralItemTop(detailEntityList.get(i));
                        listContent.add(itemTop);
                        for (int j = 0; j < detailEntityList.get(i).getList().size(); j++) {
                            IntegralDetailItem item = new IntegralDetailItem(detailEntityList.get(i).getList().get(j));
                            listContent.add(item);
                        }
                    }
                    adapter.setData(listContent);
                } else {
                    // setNoMore stops further load-more requests, and the page number stays at the
                    // page that came back empty.
                    xRecyclerView.setNoMore(true);
                }
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView.loadMoreComplete();
                showError(error);
            }
        });
    }
}
