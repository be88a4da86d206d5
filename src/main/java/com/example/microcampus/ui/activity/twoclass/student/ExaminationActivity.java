/*
 * Shows a titled screen holding one vertical list backed by ExaminationAdapter. BaseActivity
 * drives the lifecycle hooks. This class only sets up the list in initViewsAndEvents, while
 * loadData, getBundleExtras and onClick do nothing.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 名称：考试（二课）
 */
public class ExaminationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_examination)
    RecyclerView recyclerViewExamination;
    private ExaminationAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_examination;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("考试");
        // A LinearLayoutManager stacks the rows vertically, one per line.
        recyclerViewExamination.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExaminationAdapter();
        recyclerViewExamination.setAdapter(adapter);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }
}
