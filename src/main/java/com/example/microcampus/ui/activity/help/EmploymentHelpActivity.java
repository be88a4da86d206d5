/*
 * Fetches the job label list, then builds one EmploymentHelpFragment for each label, passing the
 * label id under "LABELID". These fragments are shown in a ViewPager whose tabs come from a
 * TitleIndicator. initViewsAndEvents only styles the base title bar. The pager is set up inside
 * the success callback, so tabs appear only after the labels arrive. A null or empty label list
 * shows the empty state instead.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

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
 * 功能描述：就业帮助
 */

public class EmploymentHelpActivity extends BaseActivity {
    /**
     * Both views are filled by EmploymentHelpActivity_ViewBinding from the study-abroad layout
     * ids.
     */
    TitleIndicator tabLayout;
    ViewPager vp_viewPager;

    private TitlePagerAdapter pagerAdapter;

    /**
     * Labels in the order the server returns them; the title at index i belongs to the fragment at
     * index i of fragmentsList.
     */
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // Makes the base title bar visible and gives it dark text, a black back icon and the
        // background colour.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.employment_help));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApplyApiPresent.getJobLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                // "jobLabel" names the field of the response that holds the label array.
                List<SchoolsEntity> list = FastJsonTo.StringToList(EmploymentHelpActivity.this, str, SchoolsEntity.class, "jobLabel");
                titleList.clear();
                if (list != null && list.size() > 0) {
                    titleList.addAll(list);
                    // Example: three labels produce three fragments, each given its own label id,
                    // in the same order as the titles.
                    for (int i = 0; i < titleList.size(); i++) {
                        EmploymentHelpFragment fragment = new EmploymentHelpFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("LABELID", titleList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentsList.add(fragment);
                    }
                    // The adapter is created only after the fragment list is built, so it receives
                    // the full titles and fragments together.
                    pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
                    if (fragmentsList != null && fragmentsList.size() > 0) {
                        pagerAdapter.setTitleList(titleList);
                        pagerAdapter.setFragmentsList(fragmentsList);
                    }
                    vp_viewPager.setAdapter(pagerAdapter);
                    // Connects the tabs to the pager only once the pager holds its adapter.
                    tabLayout.setViewPager(vp_viewPager);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String failStr) {
                showError(failStr);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        // Shares the study-abroad layout, which provides the tab and pager ids that the binding
        // looks up.
        return R.layout.activity_study_abroad;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Returning true opts into the base activity's other status bar handling.
        return true;
    }
}
