/*
 * Lists the answers of one course assessment. It posts SeeEvaluation with the id taken from the
 * launching extras, turns the JSON reply into CourseAnswerEntity items and hands them to a
 * CourseAnswerHistoryAdapter. The list has no paging or pull refresh, so one request fills it.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class CourseAnswerHistoryActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView_course_answer_history)
    XRecyclerView xRecyclerViewHistory;
    private CourseAnswerHistoryAdapter adapter;
    /**
     * Stays empty until getBundleExtras copies the "id" extra into it. loadData sends whatever
     * value it holds at that moment.
     */
    private String id = "";

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("历史试卷");
        xRecyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        // Both refresh modes are off because the whole list comes from the single request in
        // loadData.
        xRecyclerViewHistory.setLoadingMoreEnabled(false);
        xRecyclerViewHistory.setPullRefreshEnabled(false);
        adapter = new CourseAnswerHistoryAdapter(this);
        xRecyclerViewHistory.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.SeeEvaluation(id), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<CourseAnswerEntity> list = FastJsonTo
                        .StringToList(CourseAnswerHistoryActivity.this, s, CourseAnswerEntity.class);
                // A null parse result shows the no-data message. A non-null but empty list still
                // goes to the adapter and simply shows no rows.
                if (list != null) {
                    adapter.setData(list);
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            // A network or server failure shows the plain empty state, without the no-data text.
            @Override
            public void fail(String s) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_answer_history;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
