/*
 * Shows three pages of leave lists in a pager and keeps a row of three tab labels in step with it.
 * Tapping a label or swiping sets the shared position field, and setClick colors the label at that
 * index. The toolbar's right icon opens LeaveScreenActivity with that position as a 1-based
 * "type". A local broadcast with action "com.leave_home" rebuilds all three pages and then returns
 * to the last selected one; the receiver is registered in initViewsAndEvents and unregistered in
 * onDestroy.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

public class LeaveActivity extends BaseActivity implements View.OnClickListener{


    /**
     * These view fields are package-private and have no annotations because
     * LeaveActivity_ViewBinding, in the same package, assigns them.
     */
    LinearLayout ll_title;
    TextView tv_wait_my_approval;
    TextView tv_initiated;
    TextView tv_copy_of_my;
    ViewPager vp_viewPager;

    private MyPagerAdapter adapter;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    UpdateBroadcastReceiver br;//接收广播更新列表数据
    /**
     * Index of the selected page, which is 0 for initiated, 1 for waiting for my approval and 2
     * for copied to me. The tabs, the pager listener and the search action all share it, and it is
     * kept across rebuilds of the pager.
     */
    private int position=0;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {

        // The receiver is app-local through LocalBroadcastManager, and onDestroy undoes this
        // registration.
        br = new UpdateBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.leave_home");
        LocalBroadcastManager.getInstance(this).registerReceiver(br,filter);

        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_gray);
        toolbarTitle.setText(getString(R.string.leave));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        ivToolbarRight.setImageResource(R.mipmap.search_leave);
        ivToolbarRight.setVisibility(View.VISIBLE);

        // The pager is built first, and then setClick is called directly so the labels have their
        // colors before any page change is reported.
        getViewpager();
        setClick(position);

        tv_initiated.setOnClickListener(this);
        tv_copy_of_my.setOnClickListener(this);
        tv_wait_my_approval.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * 接收请假状态改变广播
     */

    public class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "com.leave_home" action rebuilds the pages.
            if (intent.getAction().equals("com.leave_home")){
                getViewpager();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
    }

    /**
     * Replaces all three fragments and the adapter with new instances, so each page is built
     * afresh. The order in which fragments are added fixes the index mapping that setClick and
     * onClick rely on.
     */
    private void getViewpager(){
        fragmentsList.clear();

        LeaveInitiatedFragment initiatedFragment=new LeaveInitiatedFragment();
        LeaveApprovalFragment approvalFragment= new LeaveApprovalFragment();
        LeaveCopyFragment copyFragment = new LeaveCopyFragment();

        fragmentsList.add(initiatedFragment);
        fragmentsList.add(approvalFragment);
        fragmentsList.add(copyFragment);
        adapter =new  MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(adapter);
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int selectedPosition) {
                // A swipe updates the shared position, so the search action and any later rebuild
                // use the page the user can see.
                position=selectedPosition;
                setClick(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Restores the page that was selected before the rebuild. For example, a broadcast
        // received while on the copy page reselects position 2.
        vp_viewPager.setCurrentItem(position);
    }

    /**
     * Colors the label at the given index orange_dark and the other two main_black; the indexes
     * match the fragment order in getViewpager.
     */
    private void setClick(int position) {

        tv_initiated.setTextColor(position == 0 ? this.getResources().getColor(R.color.orange_dark)
                : this.getResources().getColor(R.color.main_black));
        tv_wait_my_approval.setTextColor(position== 1 ? this.getResources().getColor(R.color.orange_dark)
                : this.getResources().getColor(R.color.main_black));
        tv_copy_of_my.setTextColor(position== 2 ? this.getResources().getColor(R.color.orange_dark)
                : this.getResources().getColor(R.color.main_black));
    }

    @Override
    public void onClick(View view) {
        if(view==tv_initiated){
            position = 0;
            vp_viewPager.setCurrentItem(0);
        }else if(view==tv_wait_my_approval){
            position = 1;
            vp_viewPager.setCurrentItem(1);
        }else if(view==tv_copy_of_my){
            position= 2;
            vp_viewPager.setCurrentItem(2);
        }else if(view==ivToolbarRight){
            Bundle bundle =new Bundle();
            // The type is 1-based, so positions 0, 1 and 2 are sent as "1", "2" and "3".
            bundle.putString("type",(position+1)+"");
            readyGo(LeaveScreenActivity.class ,bundle);
        }
    }
}
