/*
 * Screen with a tab strip over a ViewPager. It fetches a list of labels and creates one
 * LearningHelpFragment per label, passing that label's id. Both lists go to TitlePagerAdapter, so
 * tab titles and pages match by index. An empty label list shows the empty state, and a failed
 * fetch shows the error state.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习攻略
 */

public class LearningHelpActivity extends BaseActivity {
    @BindView(R.id.tabLayout_study_abroad)
    TitleIndicator tabLayout;
    @BindView(R.id.vp_study_abroad_viewPager)
    ViewPager vp_viewPager;

    /**
     * Built in the success callback, so it stays null until the labels arrive.
     */
    private TitlePagerAdapter pagerAdapter;

    /**
     * Labels and their fragments are added in the same order, so index i of one list belongs to
     * index i of the other.
     */
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_study_abroad;
    }

    /**
     * Returning true selects the base class's other status bar handling.
     */
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * No extras are read; this screen needs no input.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Light title bar: black title text and a black back arrow over the background color.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.learning_help));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApplyApiPresent.getStudyLabel(),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();

                        // Parses the "studyLabel" entry of the response into the label list.
                        List<SchoolsEntity> list = FastJsonTo.StringToList(LearningHelpActivity.this, data, SchoolsEntity.class, "studyLabel");
                        titleList.clear();
                        if (list != null && list.size() > 0) {
                            titleList.addAll(list);
                            for (int i = 0; i < titleList.size(); i++) {
                                LearningHelpFragment helpFragment = new LearningHelpFragment();
                                Bundle bundle = new Bundle();
                                // Each page gets its label's id under the "LABELID" key; for
                                // example, the second label's id goes to the second page.
                                bundle.putString("LABELID", titleList.get(i).getId());
                                helpFragment.setArguments(bundle);
                                fragmentsList.add(helpFragment);
                            }

                            // Uses the activity's support fragment manager, so the pages follow
                            // this activity's lifecycle.
                            pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
                            if (fragmentsList != null && fragmentsList.size() > 0) {
                                pagerAdapter.setTitleList(titleList);
                                pagerAdapter.setFragmentsList(fragmentsList);
                            }

                            vp_viewPager.setAdapter(pagerAdapter);
                            // Linked after setAdapter, so the pager already holds its adapter.
                            tabLayout.setViewPager(vp_viewPager);
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }
}
