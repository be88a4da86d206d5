/*
 * Shows the user's comments in seven tabs, one fragment per module, with a TitleIndicator over a
 * ViewPager for the headers. This screen only builds the tab list and leaves loading and display
 * to each fragment.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.mywashgold.fragment.CommentsGoldFragment;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：按模块分页显示（微话题、风采、学习帮扶、就业帮扶、留学帮扶、商城、淘金）
 */
public class MyCommentsActivity extends BaseActivity {
    private TitleIndicator titleIndicator;
    private ViewPager viewPager;

    /**
     * Parallel lists: entry i of titles labels entry i of fragmentsList, and their order is the
     * tab order, so a tab must be added to both at the same position.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("我的评论");
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        titleIndicator = (TitleIndicator) findViewById(R.id.titleIndicator_my_comments);
        viewPager = (ViewPager) findViewById(R.id.vp_my_comments_viewPager);

        titles.add(getString(R.string.micro_topic));
        fragmentsList.add(new CommentsMicroTopicFragment());
        titles.add(getString(R.string.style));
        fragmentsList.add(new CommentsStyleFragment());
        titles.add(getString(R.string.learning_help));
        fragmentsList.add(new CommentsLearningFragment());
        titles.add(getString(R.string.employment_help));
        fragmentsList.add(new CommentsEmploymentFragment());
        titles.add(getString(R.string.study_abroad_help));
        fragmentsList.add(new CommentsStudyAbroadFragment());
        titles.add("商城");
        // The mall and gold tabs are built through getFragment with an argument, while the other
        // tabs use plain constructors.
        fragmentsList.add(CommentsMallFragment.getFragment(0));
        titles.add("淘金");
        // 5：打开淘金详情页面
        fragmentsList.add(CommentsGoldFragment.getFragment(5));

        // Set up only after both lists are complete; the indicator is then bound so it reads all
        // seven titles.
        viewPager.setAdapter(new MyPagerStringAdapter(getSupportFragmentManager(), titles, fragmentsList));
        titleIndicator.setViewPager(viewPager);
    }

    @Override
    protected void loadData() {
    }
}
