/*
 * Lists all style entries page by page in a pull-to-refresh, load-more list, lets the user like or
 * unlike an entry, and opens its detail screen. getData fetches one page and merges it into
 * listData, which the adapter shows. Only the first load shows the loading and error screens;
 * refresh and load-more do not. doPraise updates one item's like flag and count from the server
 * reply. onActivityResult copies the like flag back from the detail screen to the row saved in
 * refreshPosition.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部风采：分页列表，点赞与进入详情同 StyleActivity 的列表
 */
public class StyleSeeAllActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private static final int RESULTCODE_DETAIL_PRAISE = 201;

    private XRecyclerView xRecyclerView;
    private StyleHomeListAdapter listAdapter;
    private List<StyleListEntity> listData = new ArrayList<>();
    /**
     * Last page that returned items; load-more asks for page + 1, and page only moves forward when
     * a request returns items.
     */
    private int page = 1;
    /**
     * Row opened most recently, so the detail screen's result is applied to that row.
     */
    private int refreshPosition = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_style_see_all;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.style);
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView_style_see_all);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        listAdapter = new StyleHomeListAdapter(this);
        xRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new StyleHomeListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                refreshPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", listData.get(position).getId());
                bundle.putString("from_in", "home");
                readyGoForResult(StyleDetailActivity.class, RESULTCODE_DETAIL_PRAISE, bundle);
            }

            @Override
            public void onPraiseClick(int position) {
                doPraise(position);
            }
        });
    }

    @Override
    protected void loadData() {
        getData(1, true);
    }

    @Override
    public void onRefresh() {
        getData(1, false);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that returned items. For example, with page 3
        // loaded it fetches 4, and page stays 3 until page 4 returns items, so a failed or empty
        // request is retried with the same number.
        getData(page + 1, false);
    }

    private void getData(final int p, final boolean showState) {
        HttpPost.getStringData(this, StyleApiPresent.getAllMien(p), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                List<StyleListEntity> list = FastJsonTo.StringToList(StyleSeeAllActivity.this, response, StyleListEntity.class);
                // A page-1 reply replaces the whole list, so a refresh drops rows loaded earlier.
                if (p == 1) {
                    listData.clear();
                    xRecyclerView.refreshComplete();
                }
                // Only a non-empty page moves page forward. For example, with page 2 loaded, a
                // reply of 5 items for page 3 sets page to 3 and appends the items.
                if (list != null && list.size() > 0) {
                    page = p;
                    listData.addAll(list);
                    xRecyclerView.loadMoreComplete();
                } else if (p == 1) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                } else {
                    xRecyclerView.setNoMore(true);
                }
                listAdapter.setData(listData);
            }

            @Override
            public void fail(String e) {
                // Both indicators are stopped because a failure can come from either a refresh or
                // a load-more; page is left unchanged.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (showState) {
                    showError(e);
                }
            }

            @Override
            public void before() {
                if (showState) {
                    showLoading();
                }
            }
        });
    }

    private void doPraise(final int position) {
        HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(listData.get(position).getId()), new SuccessListenter() {
            @Override
            public void success(String response) {
                PraiseEntity entity = FastJsonTo.StringToObject(StyleSeeAllActivity.this, response, PraiseEntity.class);
                if (entity == null) {
                    return;
                }
                StyleListEntity item = listData.get(position);
                // Info 0 is handled as a removed like, any other value as an added one. The count
                // is clamped so it never goes below 0; for example, a count of 0 stays 0.
                if (entity.getInfo() == 0) {
                    item.setUser_is_zan(0);
                    item.setLike_num(Math.max(item.getLike_num() - 1, 0));
                    ToastUtil.showShort(StyleSeeAllActivity.this, getString(R.string.praise_cancle));
                } else {
                    item.setUser_is_zan(1);
                    item.setLike_num(item.getLike_num() + 1);
                    ToastUtil.showShort(StyleSeeAllActivity.this, getString(R.string.praise_success));
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(StyleSeeAllActivity.this, e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only to this list's own request with an OK result and data. The saved row must
        // still exist, for example after a refresh shortened the list.
        if (requestCode == RESULTCODE_DETAIL_PRAISE && resultCode == RESULT_OK && data != null && listData.size() > refreshPosition) {
            listAdapter.setFromDetailClickPraise(true);
            listAdapter.setRefreshPosition(refreshPosition);
            // Only the like flag is copied back, and the like count is left unchanged; a missing
            // isClickPraise extra counts as not liked.
            listData.get(refreshPosition).setUser_is_zan(data.getBooleanExtra("isClickPraise", false) ? 1 : 0);
            listAdapter.notifyDataSetChanged();
        }
    }
}
