/*
 * Shows the user's praised items as two swipeable pages, micro topics at index 0 and style at
 * index 1, with two text tabs above them. Tapping a tab moves the pager. The pager's page-selected
 * callback then stores the index in position and recolors the tabs, so swiping and tapping end in
 * the same highlight state.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.leave.MyPagerAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的点赞
 */
public class MyPraiseActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_style;
    TextView tv_topic;
    ViewPager vp_viewPager;
    private MyPagerAdapter adapter;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Index of the selected page, 0 for topic and 1 for style, matching the order in which
     * setViewpager adds the fragments.
     */
    private int position = 0;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise_top;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.my_praise));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        // The pager is built before the first highlight, so both start from the same position of
        // 0.
        setViewpager();
        setClick(position );

        tv_style.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Only the pager is moved here; the tab colors change when setCurrentItem fires
     * onPageSelected, which happens only if the page actually changes.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_topic) {
            position = 0;
            vp_viewPager.setCurrentItem(0);

        } else if (v == tv_style) {
            position = 1;
            vp_viewPager.setCurrentItem(1);

        }
    }

    private void setViewpager() {
        PraiseStyleFragment styleFragment = new PraiseStyleFragment();
        PraiseMicroTopicFragment topicFragment = new PraiseMicroTopicFragment();
        // The adding order fixes the page indices: topic first at 0, style second at 1, matching
        // the checks in onClick and setClick.
        fragmentsList.add(topicFragment);
        fragmentsList.add(styleFragment);

        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(adapter);
        vp_viewPager.setCurrentItem(position);
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                setClick(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * The tab whose index equals p gets red text and the red bottom border, and the other gets
     * black text and a white border; for p = 1 the style tab is highlighted.
     */
    private void setClick(int p) {
        tv_topic.setTextColor(p == 0 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.main_black));
        tv_topic.setBackgroundResource(p == 0 ? R.drawable.border_white_red_bottom : R.drawable.border_white_white_bottom);

        tv_style.setTextColor(p == 1 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.main_black));
        tv_style.setBackgroundResource(p == 1 ? R.drawable.border_white_red_bottom : R.drawable.border_white_white_bottom);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
