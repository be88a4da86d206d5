/*
 * Shows one detail page per leave record in a swipeable pager with a bubble indicator, starting at
 * the record whose id was passed in. The extras carry a JSON array of record ids, the selected id
 * and the student id. initViewsAndEvents needs getBundleExtras to have run first, because it
 * builds one LeaveSchoolDetailFragment per array entry from those fields. Each fragment loads its
 * own record, and this screen loads nothing itself.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校详情
 */
public class LeaveSchoolDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_leave_school_detail)
    RelativeLayout rlLeaveSchoolDetail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewPager_leave_school_detail)
    ViewPager viewPagerLeaveSchoolDetail;
    @BindView(R.id.indicator_leave_school_detail)
    BubblePageIndicator indicatorLeaveSchoolDetail;

    private String data = "";                                   //假条Id集合的json
    private String id = "";                                     //离校Id(要与data传递过来的Id匹配的ViewPager对应的位置)
    private int pos = 0;                                        //匹配位置
    private int stuId = 0;                                      //人的Id
    private List<String> list = new ArrayList<>();              //ViewPager的集合
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
    private LeaveSchoolDetailViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolDetail);

        //设置ViewPager高度为屏幕的7分之5
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) viewPagerLeaveSchoolDetail.getLayoutParams();
        // Multiplying before dividing keeps precision: a 1920-pixel screen gives 9600 / 7 = 1371
        // pixels.
        rlParams.height = ScreenUtil.getScreenHeight() * 5 / 7;
        viewPagerLeaveSchoolDetail.setLayoutParams(rlParams);

        ivBack.setOnClickListener(this);

        //实例化假条集合
        list = JSON.parseArray(data, String.class);
        // A missing or empty array leaves the pager without pages and pos at 0.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i))) {
                    // The loop does not stop at the first match, so the last matching index wins.
                    // With ids [a, b, c] and id b, pos becomes 1.
                    pos = i;
                }
                LeaveSchoolDetailFragment fragment = new LeaveSchoolDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(i));
                // Every page gets the same student id, which the fragment reads together with its
                // own record id.
                bundle.putInt("userId", stuId);
                fragment.setArguments(bundle);
                fragmentsList.add(fragment);
            }
        }

        viewPagerAdapter = new LeaveSchoolDetailViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentsList(fragmentsList);
        viewPagerLeaveSchoolDetail.setAdapter(viewPagerAdapter);
        indicatorLeaveSchoolDetail.setViewPager(viewPagerLeaveSchoolDetail);
        // The indicator is attached to the pager first and then asked to select pos.
        indicatorLeaveSchoolDetail.setCurrentItem(pos);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            // entity holds the id array as JSON; it is parsed only later, in initViewsAndEvents.
            data = extras.getString("entity");
            id = extras.getString("id", "");
            stuId = extras.getInt("userId", 0);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            LeaveSchoolDetailActivity.this.finish();
        }
    }
}
