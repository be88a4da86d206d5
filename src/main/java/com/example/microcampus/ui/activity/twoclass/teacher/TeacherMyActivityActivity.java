/*
 * Teacher screen listing the teacher's activities as pages, one per category label. loadData
 * fetches the labels and builds one TeacherMyActivityFragment per label, each given the label's id
 * as "label_id". StyleLabelAdapter serves these pages to the ViewPager, and the tab strip is bound
 * to the pager. For school id "31000" each label's update time is compared with the copy saved on
 * the last load, and newer or unseen labels get a badge on their tab. The current list is then
 * saved for the next comparison. The before, success and fail callbacks drive the base activity's
 * loading, content, empty and error states.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：教师端的我的活动首页
 * 包含展示分类标签与相应的分类展示页面
 */

public class TeacherMyActivityActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.td_my_course_title)
    PagerSlidingTabStripNew tdMyCourseTitle;

    @BindView(R.id.vp_my_course_viewPager)
    ViewPager vpMyCourseViewPager;

    @BindView(R.id.iv_my_course_shadow)
    ImageView ivMyCourseShadow;

    private StyleLabelAdapter adapter;

    /**
     * Shared by reference with StyleLabelAdapter, which uses it alongside fragmentList; the two
     * must stay the same length and order.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar with the same theme colour used for the tab strip below.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_my_course;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("我的活动");
        tdMyCourseTitle.setBackgroundResource(TwoClassUtil.wordColor());
        tdMyCourseTitle.setUnderlineColorResource(TwoClassUtil.wordColor());

        //按学校展示相应的背景图
        if (Constants.SCHOOL_ID.equals("43000")) {
            ivMyCourseShadow.setImageResource(R.mipmap.bg_two_class_home);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            ivMyCourseShadow.setImageResource(R.mipmap.bg_two_class_home);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            ivMyCourseShadow.setImageResource(R.mipmap.bg_tjcjdx_home);
        }

        tdMyCourseTitle.setSelectedTextColorResource(R.color.main_white);
        tdMyCourseTitle.setTextColorResource(R.color.tan_white_9);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void loadData() {
        // The "0" argument is passed to the label request unchanged. showLoading runs before the
        // call, and success then calls showSuccess before deciding between pages and showEmpty.
        TwoClassHttpPost.getStringData(TeacherMyActivityActivity.this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(TeacherMyActivityActivity.this, s, TwoClassHomeEntity.class);
                if (entity != null && entity.getTop() != null) {
                    //存在分类标签显示标签分类
                    List<StyleItemLabelEntity> top = entity.getTop();
                    // The list is refilled in place rather than replaced because the pager adapter
                    // is built on this same list object.
                    labelList.clear();
                    labelList.addAll(top);
                    for (int i = 0; i < labelList.size(); i++) {
                        TeacherMyActivityFragment fragment = new TeacherMyActivityFragment();
                        //通过传递标签id来获取相应的请求数据
                        Bundle bundle = new Bundle();
                        bundle.putString("label_id", labelList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);

                    }
                    // With an empty label list no adapter is set, so the pager stays blank while
                    // the screen is already in its success state.
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpMyCourseViewPager.setAdapter(adapter);
                        tdMyCourseTitle.setViewPager(vpMyCourseViewPager);
                    }

                    // Badge rules, per label at index i: if it is in the saved list, a badge shows
                    // only when its upd_date is larger than the saved one (saved 100, now 120
                    // gives a badge, equal does not). If it is missing from the saved list, or
                    // nothing was saved, a badge shows when upd_date is above 0.
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        List<StyleItemLabelEntity> labelEntityList = null;
                        if (!TextUtils.isEmpty(Constants.TD_LABEL)) {
                            // Constants.TD_LABEL holds the JSON array written at the end of the
                            // previous load; when it is empty, labelEntityList stays null and
                            // every label takes the first-load rule.
                            labelEntityList = JSON.parseArray(Constants.TD_LABEL, StyleItemLabelEntity.class);
                        }

                        for (int i = 0; i < top.size(); i++) {
                            boolean isExist = false;

                            if (labelEntityList != null && labelEntityList.size() > 0) {
                                for (int j = 0; j < labelEntityList.size(); j++) {
                                    // Labels are matched by id, not by position, so reordered tabs
                                    // still compare against their own saved entry.
                                    if (top.get(i).getId().equals(labelEntityList.get(j).getId())) {
                                        //判断upd是否比上次的新
                                        if (top.get(i).getUpd_date() > labelEntityList.get(j).getUpd_date()) {
                                            tdMyCourseTitle.setMsgToast(i, true);
                                        }
                                        isExist = true;
                                        break;
                                    }
                                }

                                if (isExist == false) {
                                    //当前的标签不存在
                                    if (top.get(i).getUpd_date() > 0) {
                                        tdMyCourseTitle.setMsgToast(i, true);
                                    }
                                }
                            } else {
                                //第一次获取标签，判断upd是否大于0
                                if (top.get(i).getUpd_date() > 0) {
                                    tdMyCourseTitle.setMsgToast(i, true);
                                }
                            }
                        }
                        //将最新的顶部标签集合保存
                        Constants.TD_LABEL = JSON.toJSONString(top);
                        GetData.save(TeacherMyActivityActivity.this, Constants.TD_LABEL_KEY, Constants.TD_LABEL);
                    }

                } else {
                    // Covers a response that fails to parse or has no label list.
                    showEmpty();
                }

            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

}
