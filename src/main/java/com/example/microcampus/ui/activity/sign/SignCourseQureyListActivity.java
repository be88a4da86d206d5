/*
 * Pages through sign-in search results for the entity, people JSON, id and type passed in the
 * extras, appending each new page to one list that the adapter shows. The first page is loaded by
 * loadData and later pages by the recycler's load-more, with pull-to-refresh turned off. page
 * records the last page that returned rows, so a failed or empty load never advances it.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到查询结果：按签到类型、时间、所选人员（json_string）和活动 id 查询，
 * type 0 未签到、1 已签到、2 全部（没有传时同 SignPeopleListActivity 默认 2）
 */
public class SignCourseQureyListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private XRecyclerView xRecyclerView;
    private SignPeopleItemAdapter adapter;
    private List<SignEntity> list = new ArrayList<>();

    private SignEntity signEntity;
    private String jsonString = "";
    private String id = "";
    private int type = 2;
    /**
     * Last page that came back with rows; load-more asks for page + 1. For example, after pages 1
     * and 2 have loaded, page is 2; an empty page 3 sets no-more and page stays 2.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        jsonString = extras.getString("json_string", "");
        id = extras.getString("id", "");
        type = extras.getInt("type", 2);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course_qurey_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_search);
        // A missing extra becomes an empty SignEntity, so the request builder always receives an
        // object.
        if (signEntity == null) {
            signEntity = new SignEntity();
        }
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView_sign_course_qurey_list);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new SignPeopleItemAdapter(this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        getData(1);
    }

    /**
     * Stays empty because pull refresh is disabled in initViewsAndEvents.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        getData(page + 1);
    }

    private void getData(final int p) {
        HttpPost.getStringData(this, SignApiPresent.searchSignInData(signEntity, p, jsonString, id, type), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<SignEntity> beans = FastJsonTo.StringToList(SignCourseQureyListActivity.this, s, SignEntity.class);
                // Rows are appended, and the whole accumulated list is handed to the adapter
                // again.
                if (beans != null && beans.size() > 0) {
                    page = p;
                    list.addAll(beans);
                    adapter.setData(list);
                    xRecyclerView.loadMoreComplete();
                } else if (p == 1) {
                    showEmpty(getString(R.string.search_data_empty), R.mipmap.ic_search_empty);
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Load-more is released on any failure; only a first-page failure replaces the
                // screen with the error view.
                xRecyclerView.loadMoreComplete();
                if (p == 1) {
                    showError(error);
                }
            }

            @Override
            public void before() {
                // The full-screen loading view is shown only for the first page; later pages show
                // none.
                if (p == 1) {
                    showLoading();
                }
            }
        });
    }
}
