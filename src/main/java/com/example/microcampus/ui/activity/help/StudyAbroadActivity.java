/*
 * Screen that loads study-abroad labels and gives each label a tab backed by its own
 * StudyAbroadHelpFragment. initViewsAndEvents styles the shared title bar, and loadData requests
 * the labels, showing the loading page first and then the tabs, an empty page or an error page.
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
 * 留学帮助
 */

public class StudyAbroadActivity extends BaseActivity{
    @BindView(R.id.tabLayout_study_abroad)
    TitleIndicator tabLayout;
    @BindView(R.id.vp_study_abroad_viewPager)
    ViewPager vp_viewPager;

    /**
     * titleList and fragmentsList line up by index: fragment i is built for label i and receives
     * that label's id as LABELID.
     */
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private TitlePagerAdapter pagerAdapter;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_study_abroad;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.study_abroad_help));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
    }

    @Override
    protected void loadData() {
        //调用接口获取标题
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // The labels are read from the abroadLabel key of the response; a null or empty
                // result leads to the empty page instead of tabs.
                List<SchoolsEntity> list_title = FastJsonTo.StringToList(StudyAbroadActivity.this, json, SchoolsEntity.class, "abroadLabel");
                titleList.clear();
                //根据标题创建Fragment
                if (list_title != null && list_title.size() > 0){
                    titleList.addAll(list_title);
                    for (int i = 0; i < titleList.size(); i++){
                        StudyAbroadHelpFragment fragment = new StudyAbroadHelpFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment reads this LABELID argument to know which label's content
                        // it requests.
                        bundle.putString("LABELID", titleList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentsList.add(fragment);
                    }

                    // The pager adapter is built on the activity's support FragmentManager, then
                    // given the titles and fragments before it is set on the pager.
                    pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
                    if (fragmentsList != null && fragmentsList.size() > 0) {
                        pagerAdapter.setTitleList(titleList);
                        pagerAdapter.setFragmentsList(fragmentsList);
                    }
                    vp_viewPager.setAdapter(pagerAdapter);
                    // tabLayout is bound to the pager only after the pager has its adapter.
                    tabLayout.setViewPager(vp_viewPager);
                }else {
                    //设置为空页面
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                //加载错误页面
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
