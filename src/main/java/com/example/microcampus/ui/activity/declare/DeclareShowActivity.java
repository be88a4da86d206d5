/*
 * Lists the copy recipients of one declaration, page by page. loadData fetches page 1 with the
 * loading and error states. Pull-to-refresh fetches page 1 quietly, and load-more asks for page +
 * 1. page only advances when a request returns rows, so a failed or empty load-more asks for the
 * same next page again.
 */
package com.example.microcampus.ui.activity.declare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.ApproverEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveDataItemShowAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报的全部抄送人（分页），点击进入个人主页
 */
public class DeclareShowActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private XRecyclerView xRecyclerView;
    private LeaveDataItemShowAdapter adapter;
    private List<ApproverEntity> list = new ArrayList<>();
    /**
     * Defaults to "" both here and in getBundleExtras, so a missing extra still sends a request,
     * with an empty id.
     */
    private String apply_id = "";
    /**
     * The last page that returned rows; it starts at 1 before anything has loaded.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_show;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        apply_id = extras.getString("apply_id", "");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("抄送人");
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView_declare_show);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new LeaveDataItemShowAdapter(this);
        xRecyclerView.setAdapter(adapter);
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
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareCCDataByPage(apply_id, p), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<ApproverEntity> data = FastJsonTo.StringToList(DeclareShowActivity.this, s, ApproverEntity.class);
                // Page 1 replaces the list, and later pages append to it.
                if (p == 1) {
                    list.clear();
                    xRecyclerView.refreshComplete();
                }
                // Example: page is 3, so load-more asks for 4. Rows make page 4; an empty reply
                // calls setNoMore and leaves page at 3. An empty page 1 just leaves the list
                // empty.
                if (data != null && data.size() > 0) {
                    page = p;
                    list.addAll(data);
                    xRecyclerView.loadMoreComplete();
                } else if (p > 1) {
                    xRecyclerView.setNoMore(true);
                }
                // The adapter is given the same list instance on every reply.
                adapter.setData(list);
            }

            @Override
            public void fail(String msg) {
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                // Only the first load shows an error state; refresh and load-more failures just
                // stop their spinners.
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
}
