/*
 * Hosts a three-tab screen for declarations: a ViewPager holds the initiated, awaiting-my-approval
 * and copied-to-me fragments, and three header labels both switch pages and show which one is
 * current. The field position is shared state: swipes and label taps write it, setClick colours
 * the labels from it, getViewpager restores it after a rebuild, and the search icon passes it on.
 * A local broadcast with action com.declare_home triggers that rebuild, so all three lists are
 * created anew. The receiver is registered in initViewsAndEvents and removed in onDestroy.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.leave.MyPagerAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

public class DeclareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_leave_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_leave_wait_my_approval)
    TextView tv_wait_my_approval;
    @BindView(R.id.tv_leave_initiated)
    TextView tv_initiated;
    @BindView(R.id.tv_leave_copy_of_my)
    TextView tv_copy_of_my;
    @BindView(R.id.vp_leave_viewPager)
    ViewPager vp_viewPager;
    private DeclareInitiatedFragment initiatedFragment;
    private DeclareApprovalFragment approvalFragment;
    private DeclareCopyFragment copyFragment;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Index of the current page, 0 to 2, in the same order the fragments are added to
     * fragmentsList; the screen starts on the initiated page.
     */
    private int position = 0;
    /**
     * Kept as a field so onDestroy unregisters the same instance that was registered.
     */
    UpdateBroadcastReceiver br;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        //注册广播
        br = new UpdateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.declare_home");
        // LocalBroadcastManager delivers only within this app's process; the receiver stays active
        // until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(br, intentFilter);
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setText(getString(R.string.declare));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        ivToolbarRight.setImageResource(R.mipmap.search_leave);
        ivToolbarRight.setVisibility(View.VISIBLE);
        // The pager must exist before setClick and the click listeners run, since both act on the
        // pages set up here.
        getViewpager();

        setClick(position);
        tv_initiated.setOnClickListener(this);
        tv_copy_of_my.setOnClickListener(this);
        tv_wait_my_approval.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds the three fragments and the adapter. It is called again on each broadcast, which
     * replaces the three fragments in fragmentsList and attaches another page listener.
     */
    private void getViewpager() {
        //发起
        initiatedFragment = new DeclareInitiatedFragment();
        //待我审批
        approvalFragment = new DeclareApprovalFragment();
        //抄送
        copyFragment = new DeclareCopyFragment();
        fragmentsList.clear();
        fragmentsList.add(initiatedFragment);
        fragmentsList.add(approvalFragment);
        fragmentsList.add(copyFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(myPagerAdapter);
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and setCurrentItem calls both arrive here, so the label colours follow
                // each page change.
                position = i;
                setClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Reopens the page that was showing before a rebuild, e.g. position 2 keeps the
        // copied-to-me tab after a broadcast.
        vp_viewPager.setCurrentItem(position);
    }

    /**
     * Highlights one label: the one whose index equals position gets orange_dark and the other two
     * main_black, so position 1 turns only tv_wait_my_approval orange.
     */
    private void setClick(int position) {
        Resources resources = getResources();
        tv_initiated.setTextColor(position == 0 ? resources.getColor(R.color.orange_dark) : resources.getColor(R.color.main_black));
        tv_wait_my_approval.setTextColor(position == 1 ? getResources().getColor(R.color.orange_dark) : getResources().getColor(R.color.main_black));
        tv_copy_of_my.setTextColor(position == 2 ? getResources().getColor(R.color.orange_dark) : getResources().getColor(R.color.main_black));
    }

    @Override
    public void onClick(View v) {
        // Label taps set position directly and move the pager; the page listener then recolours
        // the labels.
        if (v == tv_initiated) {
            position = 0;
            vp_viewPager.setCurrentItem(0);
        } else if (v == tv_wait_my_approval) {
            position = 1;
            vp_viewPager.setCurrentItem(1);
        } else if (v == tv_copy_of_my) {
            position = 2;
            vp_viewPager.setCurrentItem(2);
        } else if (v == ivToolbarRight) {
            //搜索
            Bundle bundle = new Bundle();
            // The search screen gets the page as a one-based string, so position 0 is sent as type
            // "1" and position 2 as "3".
            bundle.putString("type", "" + (position + 1));
            readyGo(DeclareScreenActivity.class, bundle);
        }
    }

    /**
     * 广播监听类
     */
    public class UpdateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action rebuilds the pages through getViewpager.
            if (intent.getAction().equals("com.declare_home")) {
                getViewpager();
            }
        }
    }
}
