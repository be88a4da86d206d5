/*
 * Loads the default search class once and builds three SignQueryFragment pages, for course,
 * activity and dormitory sign-in. The pages are indexed 0, 1 and 2, and each is given the same
 * JSON string. A failed load still builds the pages, with an empty string, so the screen never
 * stays on an error view. Activity results that arrive here are passed on to the page selected in
 * the pager at that moment.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.MyPagerStringAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到查询：课堂签到、活动签到、宿舍签到三页查询条件（SignQueryFragment），默认人员取默认搜索班级
 */
public class SignCourseQueryOneActivity extends BaseActivity {
    private TitleIndicator titleIndicator;
    private ViewPager viewPager;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course_query_one;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_search);
        titleIndicator = (TitleIndicator) findViewById(R.id.titleIndicator_sign_course_query);
        viewPager = (ViewPager) findViewById(R.id.vp_sign_course_query);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, SignApiPresent.getDefaultSearchClass(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // data 为默认班级的 LevelData 数组，原样作为 json_string 交给查询页
                setPages(FastJsonTo.StringToObject(SignCourseQueryOneActivity.this, s, String.class));
            }

            @Override
            public void fail(String error) {
                // Failure is handled like a success with no default class, so the query pages
                // still appear.
                showSuccess();
                setPages("");
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setPages(String jsonString) {
        // Pages are built at most once; a second load finds the list filled and keeps the existing
        // pages and titles.
        if (!fragmentsList.isEmpty()) {
            return;
        }
        titles.add(getString(R.string.course_sign));
        // The int given to each fragment is its position, in the same order as the titles added
        // beside it.
        fragmentsList.add(SignQueryFragment.setFragment(0, jsonString));
        titles.add(getString(R.string.acticity_sign));
        fragmentsList.add(SignQueryFragment.setFragment(1, jsonString));
        titles.add(getString(R.string.dormitory_sign));
        fragmentsList.add(SignQueryFragment.setFragment(2, jsonString));
        viewPager.setAdapter(new MyPagerStringAdapter(getSupportFragmentManager(), titles, fragmentsList));
        titleIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选人页面由 LeveDataItemMoreAdapter 以本页面启动，结果转给当前的查询页
        if (!fragmentsList.isEmpty()) {
            // Only the page shown at the moment gets the result; before the pages exist the result
            // is dropped.
            fragmentsList.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }
}
