/*
 * Hosts two approval lists in one container and switches between them: state 0 shows
 * TeacherApproveDeclareFragment and state 1 shows TeacherApproveCourseFragment. initViewsAndEvents
 * picks the title, the tab labels, whether the tab bar is visible and the starting state from
 * Constants.SCHOOL_ID. Tapping a tab sets state, restyles both tabs through setTitleState and
 * swaps the list through changeFragment. Each fragment is created on its first selection and then
 * hidden or shown, so the same instance is reused.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

public class TeacherApproveActivity extends BaseActivity implements View.OnClickListener {
    TextView tvTeacherApproveDeclare;
    TextView tvTeacherApproveActivity;
    LinearLayout llTeacherApproveTitle;
    FrameLayout container;
    /**
     * Only 0 and 1 select a fragment. Any other value leaves both hidden after changeFragment.
     */
    private int state = 0;
    private TeacherApproveDeclareFragment declareFragment;
    private TeacherApproveCourseFragment courseFragment;

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar with the same theme colour used for the tab bar background.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_approve;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow(Constants.SCHOOL_ID.equals("31000")?"待我审核":"待我审批");
        tvTeacherApproveActivity.setOnClickListener(this);
        tvTeacherApproveDeclare.setOnClickListener(this);
        llTeacherApproveTitle.setBackgroundResource(TwoClassUtil.wordColor());
        // For "43000" both tabs are shown and the declare tab starts selected. For "31000" the
        // course list starts and the bar is hidden. For "6000" the declare list starts and the bar
        // is hidden. Any other id keeps state 0 and leaves the bar's visibility and labels as the
        // layout sets them.
        if (Constants.SCHOOL_ID.equals("43000")) {
            state = 0;
            llTeacherApproveTitle.setVisibility(View.VISIBLE);
            tvTeacherApproveActivity.setText("学习活动");
            tvTeacherApproveDeclare.setText("创新成果");
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvTeacherApproveActivity.setText("报名审批");
            state = 1;
            llTeacherApproveTitle.setVisibility(View.GONE);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            state = 0;
            llTeacherApproveTitle.setVisibility(View.GONE);
            tvTeacherApproveDeclare.setText("创新成果");
        }
        setTitleState(state);
        changeFragment(state);
    }

    @Override
    protected void loadData() {
    }

    private void setTitleState(int state) {
        // The selected tab gets theme-coloured text on a solid white background, and the other
        // gets white text on a transparent bordered one. For example, state 1 styles the activity
        // tab as selected and the declare tab as unselected.
        tvTeacherApproveActivity.setTextColor(state == 1 ? getResources().getColor(TwoClassUtil.wordColor()) : getResources().getColor(R.color.main_white));
        tvTeacherApproveDeclare.setTextColor(state == 0 ? getResources().getColor(TwoClassUtil.wordColor()) : getResources().getColor(R.color.main_white));
        tvTeacherApproveActivity.setBackgroundResource(state == 1 ? R.drawable.border_corner_white : R.drawable.border_corner_tran_white);
        tvTeacherApproveDeclare.setBackgroundResource(state == 0 ? R.drawable.border_corner_white : R.drawable.border_corner_tran_white);
    }

    private void changeFragment(int state) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Both existing fragments are hidden first, so only the one shown or added below is
        // visible after the commit.
        hideFragment(ft);
        switch (state) {
            case 0://创新申报
                if (declareFragment == null) {
                    declareFragment = new TeacherApproveDeclareFragment();
                    // The fragment is added only on first selection. Later selections take the
                    // else branch and show the existing instance instead of adding a duplicate.
                    ft.add(R.id.teacher_approve_container, declareFragment);
                } else {
                    ft.show(declareFragment);
                }
                break;
            case 1:
                if (courseFragment == null) {
                    courseFragment = new TeacherApproveCourseFragment();
                    ft.add(R.id.teacher_approve_container, courseFragment);
                } else {
                    ft.show(courseFragment);
                }
                break;
        }
        // Commits without throwing even when the activity's state has already been saved, at the
        // cost that this change may not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (declareFragment != null) {
            ft.hide(declareFragment);
        }
        if (courseFragment != null) {
            ft.hide(courseFragment);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(tvTeacherApproveActivity)) {
            state = 1;
            setTitleState(state);
            changeFragment(state);
            // Returning here keeps a tap on the activity tab from also reaching the declare-tab
            // check below.
            return;
        }
        if (view.equals(tvTeacherApproveDeclare)) {
            state = 0;
            setTitleState(state);
            changeFragment(state);

        }
    }
}
