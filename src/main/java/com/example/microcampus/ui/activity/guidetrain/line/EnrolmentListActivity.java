/*
 * Lists every enrolled user of a course in a six-column grid, taken from a JSON array passed in
 * the "actList" extra rather than fetched from the server. getBundleExtras stores the string,
 * initViewsAndEvents builds the grid and its count header, and loadData parses the string, writes
 * the count and fills the adapter. loadData relies on tvEnrolmentListTopNum having already been
 * looked up in the header.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.CourseScoreEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EnrolmentListActivity extends BaseActivity {
    @BindView(R.id.rv_enrolment_list)
    XRecyclerView rvEnrolmentList;
    TextView tvEnrolmentListTopNum;
    private EnrolmentListAdapter adapter;
    /**
     * Starts as an empty JSON array but is overwritten by the extra, which is null when "actList"
     * is absent.
     */
    private String list = "[]";
    @Override
    protected void getBundleExtras(Bundle extras) {
        list = extras.getString("actList");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_enrolment_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.line_training_details));
        // Six columns to the row, so users appear six across.
        rvEnrolmentList.setLayoutManager(new GridLayoutManager(this, 6));
        View header = View.inflate(this,R.layout.activity_enrolment_list_top,null);
        tvEnrolmentListTopNum = ButterKnife.findById(header, R.id.tv_enrolment_list_top_num);
        rvEnrolmentList.addHeaderView(header);
        // Pull-to-refresh and load-more are off because the whole list arrives at once in the
        // extra.
        rvEnrolmentList.setPullRefreshEnabled(false);
        rvEnrolmentList.setLoadingMoreEnabled(false);
        adapter = new EnrolmentListAdapter(this);
        rvEnrolmentList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // A malformed "actList" makes this parse fail; a null one returns null, which is treated
        // as an empty list.
        List<CourseScoreEntity> dataList = JSON.parseArray(list, CourseScoreEntity.class);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The header shows the user count formatted into reported_num, for example "3" for three
        // users and "0" for an empty or missing list.
        tvEnrolmentListTopNum.setText(String.format(getString(R.string.reported_num),dataList.size()+""));
        if (dataList.size()>0){
            // The adapter is filled only when there is at least one user; otherwise only the zero
            // count shows.
            adapter.setData(dataList);
        }
    }
}
