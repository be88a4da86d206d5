/*
 * Shows one statistics page for the id, name and level passed in the launch extras.
 * getBundleExtras copies the extras into fields, initViewsAndEvents shows the title bar with the
 * name, and loadData wraps the id and level in a single StatisticsFragment page under a title
 * indicator. The title and the page read these fields when they run, so they show empty strings
 * unless getBundleExtras has run first.
 */
package com.example.microcampus.ui.activity.statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计第二级页面：按传入的 Statistics_Id / Statistics_Level 显示统计详情
 */
public class StatisticsTwoActivity extends BaseActivity {
    // 由 StatisticsTwoActivity_ViewBinding 赋值
    TitleIndicator titleIndicator;
    ViewPager viewPager;

    private String idStr = "";
    private String nameStr = "";
    private String levelStr = "";
    /**
     * Kept parallel to fragmentList: the label at index i titles the page at index i, here a
     * single page named after nameStr.
     */
    private List<String> labelList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_statistics_two;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(nameStr);
    }

    @Override
    protected void loadData() {
        // Builds the page only once; a second call would add a duplicate fragment and label and
        // replace the adapter.
        if (fragmentList.size() > 0) {
            return;
        }
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Statistics_Id", idStr);
        bundle.putString("Statistics_Level", levelStr);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        labelList.add(nameStr);
        viewPager.setAdapter(new StatisticsViewPagerAdapter(getSupportFragmentManager(), labelList, fragmentList));
        titleIndicator.setViewPager(viewPager);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        idStr = extras.getString("Statistics_Id", "");
        nameStr = extras.getString("Statistics_Name", "");
        levelStr = extras.getString("Statistics_Level", "");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
