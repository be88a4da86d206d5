/*
 * Shows the user's releases in a tabbed screen: a ViewPager holds the fragment list, and two title
 * tabs with underline views mark the current page. Page selection and tab clicks both feed the
 * state index. initViewsAndEvents sets the toolbar title, highlights the starting tab and then
 * builds the pager. onActivityResult uses the same index to pick which fragment gets the result.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.mywashgold.fragment.ReleaseServiceFragment;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    TextView tvMyReleaseService;
    TextView tvMyOrderService;
    View lineMyReleaseService;
    View lineMyOrderService;
    ViewPager viewpagerRelease;
    LinearLayout activityMyRelease;

    /**
     * Index of the current page, shared by the tab highlight, the pager's start position and
     * result forwarding; onPageSelected keeps it up to date.
     */
    private int state=0;
    /**
     * Backing list for the adapter, filled once in initViewPager.
     */
    private List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_release);
        // The tabs are highlighted directly here instead of waiting for a page-change callback,
        // which does not come for the page the pager starts on.
        setTitleState(state);
        initViewPager();
    }

    private void initViewPager() {
        pages.add(new ReleaseServiceFragment());
        viewpagerRelease.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        viewpagerRelease.setOnPageChangeListener(this);
        viewpagerRelease.setCurrentItem(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both swipes and setCurrentItem calls arrive here, so the index and the tab look follow
        // every page change.
        this.state=position;
        setTitleState(position);
    }

    /**
     * Only the tab matching state is selected with its underline shown; INVISIBLE rather than GONE
     * keeps the tab row's layout the same whichever tab is active.
     */
    private void setTitleState(int state) {
        tvMyReleaseService.setSelected(state==0);
        lineMyReleaseService.setVisibility(state==0?View.VISIBLE:View.INVISIBLE);
        tvMyOrderService.setSelected(state==1);
        lineMyOrderService.setVisibility(state==1?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void loadData() {

    }


    /**
     * Tab taps only move the pager; the title update then comes through onPageSelected.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_release_service:
                viewpagerRelease.setCurrentItem(0);
                break;
            case R.id.tv_my_order_service:
                viewpagerRelease.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is passed on, and it goes to the fragment at the
        // current index rather than to every page.
        if (requestCode == 110 && resultCode == 111) {
            pages.get(state).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 内部类-ViewPager适配器
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the list, so any fragment added to pages shows up without
            // changing the adapter.
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
