/*
 * Lists people matching a label, range and keyword, page by page. The user can tick them one by
 * one or all at once, and the ticked ones go to a confirm request whose parsed result is passed
 * back to the caller. isAll is shared by the select-all button, item clicks and paging: it sets
 * the check value given to newly loaded rows, and it is cleared when a click leaves a row at check
 * 0. Only rows whose check is 2 count as chosen.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选结果：按标签（"id"）、范围（"json_string"）和关键字搜索人员并勾选，
 * 确定后以 HIERARCHY_RESULT_CODE 带回 "json_string"（同 HierarchyCheckActivity）
 */
public class HierarchySearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * The result code the caller matches when it reads the returned json_string.
     */
    public static final int HIERARCHY_RESULT_CODE = 201;

    private XRecyclerView xRecyclerView;
    private TextView tvAll;
    private TextView tvEnsure;
    private HierarchySearchItemAdapter adapter;
    /**
     * Every loaded row across all pages; their check fields are the selection state that the
     * confirm step reads.
     */
    private List<Hierarchy> list = new ArrayList<>();

    private String label = "";
    private String range = "";
    private String keyword = "";
    private int page = 1;
    /**
     * Also sets the check value for rows loaded on later pages, so select-all carries over to
     * pages fetched afterwards.
     */
    private boolean isAll = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each extra falls back to an empty string when absent. All three are sent unchanged with
        // every page request and with the confirm request.
        label = extras.getString("id", "");
        range = extras.getString("json_string", "");
        keyword = extras.getString("keyword", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hierarchy_search;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("筛选结果");
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView_hierarchy_search);
        tvAll = (TextView) findViewById(R.id.tv_hierarchy_search_all);
        tvEnsure = (TextView) findViewById(R.id.tv_hierarchy_search_ensure);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new HierarchySearchItemAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<Hierarchy, HierarchySearchItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                // 取消一个后不再是全选
                if (list.get(position).getCheck() == 0) {
                    setAll(false);
                }
                // Redraws the list whether or not the select-all state changed.
                adapter.notifyDataSetChanged();
            }
        });
        xRecyclerView.setAdapter(adapter);
        tvAll.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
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
        getData(page + 1, false);
    }

    private void getData(final int p, final boolean showState) {
        HttpPost.getStringData(this, LevelApiPresent.GetUserData(label, range, keyword, p), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<Hierarchy> data = FastJsonTo.StringToList(HierarchySearchActivity.this, s, Hierarchy.class);
                // Page 1 replaces the list and ends the refresh spinner; later pages append.
                if (p == 1) {
                    list.clear();
                    xRecyclerView.refreshComplete();
                }
                if (data != null && data.size() > 0) {
                    page = p;
                    for (Hierarchy item : data) {
                        // New rows take the current select-all state: 2 when isAll is set,
                        // otherwise 0.
                        item.setCheck(isAll ? 2 : 0);
                    }
                    list.addAll(data);
                    xRecyclerView.loadMoreComplete();
                } else if (p == 1) {
                    // Only an empty first page shows the empty state; an empty later page just
                    // marks the end of the list.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                } else {
                    xRecyclerView.setNoMore(true);
                }
                // The same list object is handed over each time.
                adapter.setData(list);
            }

            @Override
            public void fail(String msg) {
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (showState) {
                    showError(msg);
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

    private void setAll(boolean all) {
        isAll = all;
        // Keeps the button label in step with the flag; it changes no rows by itself.
        tvAll.setText(all ? "取消全选" : "全选");
    }

    @Override
    public void onClick(View v) {
        if (v == tvAll) {
            // Flips the flag, then applies it to every loaded row, ticking or clearing them all.
            setAll(!isAll);
            for (Hierarchy item : list) {
                item.setCheck(isAll ? 2 : 0);
            }
            adapter.notifyDataSetChanged();
        } else if (v == tvEnsure) {
            // Gathers the id, sel_level and s_kbn of each row with check 2, across all loaded
            // pages.
            List<LevelData> selList = new ArrayList<>();
            for (Hierarchy item : list) {
                if (item.getCheck() == 2) {
                    selList.add(new LevelData(item.getId(), item.getSel_level(), item.getS_kbn()));
                }
            }
            if (selList.isEmpty()) {
                ToastUtil.showShort(this, "请选择人员");
                return;
            }
            // selectType 2：全选（is_all 1）
            HttpPost.getDataDialog(this, LevelApiPresent.GetOkUserData(label, range, keyword, isAll ? 2 : 1, JSON.toJSONString(selList)), new SuccessListenter() {
                @Override
                public void success(String s) {
                    List<LevelData> result = FastJsonTo.StringToList(HierarchySearchActivity.this, s, LevelData.class);
                    // If the reply does not parse to a list, the screen stays open.
                    if (result != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("json_string", JSON.toJSONString(result));
                        readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
                        finish();
                    }
                }

                @Override
                public void fail(String msg) {
                    // On failure the screen stays open, so the choice can be confirmed again.
                    ToastUtil.showShort(HierarchySearchActivity.this, msg);
                }
            });
        }
    }
}
