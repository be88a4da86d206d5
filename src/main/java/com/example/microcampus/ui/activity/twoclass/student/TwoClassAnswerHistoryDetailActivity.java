/*
 * Shows a swipeable detail page for each question in an answer history, opening at the page for
 * the tapped question. getBundleExtras reads the starting index, the record id and a JSON list of
 * answer entities. initViewsAndEvents sets up the pager and the page counter. loadData creates one
 * detail fragment per entity, with arguments for that question, and then moves to the starting
 * page. Both of those steps depend on pos and list already being filled.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassAnswerListEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryDetailActivity extends BaseActivity implements View.OnClickListener {


    ImageView ivBack;
    ViewPager viewPagerAnswerHistory;
    TextView tvAnswerHistoryNum;


    private List<Fragment> fragmentList = new ArrayList<>();
    private int pos = 0;
    private int size = 0;
    private List<TwoClassAnswerListEntity> list = new ArrayList<>();
    private String rid = "";
    private TwoClassAnswerVPAdapter vpAdapter;



    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer_history_detail;
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);

        // The counter is 1-based, so a starting pos of 0 shows "1".
        tvAnswerHistoryNum.setText(""+(pos+1));
        tvAnswerHistoryNum.setTextColor(getResources().getColor(TwoClassUtil.answerHistoryTextColor()));
        vpAdapter = new TwoClassAnswerVPAdapter(getSupportFragmentManager());
        viewPagerAnswerHistory.setAdapter(vpAdapter);
        // Keeping as many offscreen pages as there are questions keeps every fragment alive while
        // the user swipes.
        viewPagerAnswerHistory.setOffscreenPageLimit(list.size());
        viewPagerAnswerHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                // The counter follows the selected page, again shown 1-based.
                tvAnswerHistoryNum.setText(""+(position+1));
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    protected void loadData() {

        // Every fragment receives the same id and its own qid, so fragment i shows the question at
        // list index i.
        for (int i = 0; i < list.size(); i++) {
            TwoClassAnswerHistoryDetailFragment fragment = new TwoClassAnswerHistoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", rid);
            bundle.putString("qid", list.get(i).getQid());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        vpAdapter.setFragmentList(fragmentList);
        // Fragments must be handed to the adapter before setCurrentItem, otherwise pos would point
        // at a page that does not exist yet.
        viewPagerAnswerHistory.setCurrentItem(pos);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            pos = extras.getInt("pos");
            rid = extras.getString("id");
            // The list is replaced only when the JSON parses to a non-empty list. Otherwise it
            // stays empty and no pages are created.
            List<TwoClassAnswerListEntity> listData = JSON.parseArray(extras.getString("entity"), TwoClassAnswerListEntity.class);
            if (listData != null && listData.size() > 0) {
                list.clear();
                list.addAll(listData);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }


}
