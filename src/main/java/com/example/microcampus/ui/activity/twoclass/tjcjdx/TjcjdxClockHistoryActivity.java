/*
 * Shows one of two fragments in tjcjdx_lock_container, chosen by two tab views: state 0 picks
 * TjcjdxStudentClockFragment and state 1 picks TjcjdxStudentHeadFragment. loadData and each tab
 * click call setTitleState and then changeFragment with the same value, which keeps the tab
 * styling and the visible fragment in step. The right title button does not switch tabs; it opens
 * TjcjdxStudentClockHistoryActivity.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

public class TjcjdxClockHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned directly by TjcjdxClockHistoryActivity_ViewBinding from R.id.tv_tjcjdx_clock and
     * R.id.tv_tjcjdx_qrcode, so these fields cannot be made private.
     */
    TextView tvTjcjdxClock;
    TextView tvTjcjdxQrCode;

    private TjcjdxStudentClockFragment clockFragment;//(状态为0)
    private TjcjdxStudentHeadFragment headFragment;//(状态为1)
    /**
     * The current tab is only ever set to 0 or 1 here, and loadData starts from the default 0; the
     * switch in changeFragment has no branch for any other value, which would leave both fragments
     * hidden.
     */
    private int state = 0;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_clock_history;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡");
        tvTjcjdxClock.setOnClickListener(this);
        tvTjcjdxQrCode.setOnClickListener(this);

        // tvTwoClassRight comes from the base class; it gets the 查询 label here, and its clicks are
        // handled in onClick below.
        tvTwoClassRight.setText("查询");
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        setTitleState(state);
        changeFragment(state);//默认显示打卡Fragment, 也是0
    }

    //点击后,设置状态
    private void setTitleState(int state) {
        // The selected tab gets the wordColor text on border_corner_white, and the other tab gets
        // main_white text on border_corner_tran_white; for example, state 1 gives the clock view
        // main_white text and the QR view the word color.
        tvTjcjdxClock.setTextColor(state == 1 ? getResources().getColor(R.color.main_white) : getResources().getColor(TwoClassUtil.wordColor()));
        tvTjcjdxQrCode.setTextColor(state == 0 ? getResources().getColor(R.color.main_white) : getResources().getColor(TwoClassUtil.wordColor()));
        tvTjcjdxClock.setBackgroundResource(state == 1 ? R.drawable.border_corner_tran_white : R.drawable.border_corner_white);
        tvTjcjdxQrCode.setBackgroundResource(state == 0 ? R.drawable.border_corner_tran_white : R.drawable.border_corner_white);
    }

    private void changeFragment(int state) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the activity is recreated these fields are null, but the FragmentManager may still
        // hold fragments under the "clock" and "head" tags; looking those up first means the
        // switch shows them instead of adding second copies.
        if (clockFragment == null) {
            clockFragment = (TjcjdxStudentClockFragment) fm.findFragmentByTag("clock");
        }
        if (headFragment == null) {
            headFragment = (TjcjdxStudentHeadFragment) fm.findFragmentByTag("head");
        }
        // Every known fragment is hidden first, so only the one chosen below ends up visible.
        hideFragment(transaction);
        switch (state) {
            case 0:
                if (clockFragment == null) {
                    clockFragment = new TjcjdxStudentClockFragment();
                    transaction.add(R.id.tjcjdx_lock_container, clockFragment, "clock");
                } else {
                    transaction.show(clockFragment);
                }
                break;
            case 1:
                if (headFragment == null) {
                    headFragment = new TjcjdxStudentHeadFragment();
                    transaction.add(R.id.tjcjdx_lock_container, headFragment, "head");
                } else {
                    transaction.show(headFragment);
                }
                break;
        }

        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where commit would throw; a change made at that point may not survive a
        // restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (clockFragment != null) {
            transaction.hide(clockFragment);
        }
        if (headFragment != null) {
            transaction.hide(headFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; storing state in the field keeps the chosen tab for any
        // later loadData call.
        if (v == tvTjcjdxClock) {
            state = 0;
            setTitleState(state);
            changeFragment(state);
        } else if (v == tvTjcjdxQrCode) {
            state = 1;
            setTitleState(state);
            changeFragment(state);
        } else if (v == tvTwoClassRight) {
            // Goes through the base class's readyGo and leaves the current tab and fragment
            // unchanged.
            readyGo(TjcjdxStudentClockHistoryActivity.class);
        }
    }

}
