/*
 * Serves a ViewPager from a replaceable list of fragments, empty until setFragmentsList is called.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 离校假条详情页面适配器, one LeaveSchoolDetailFragment per leave id.
 */
public class LeaveSchoolDetailViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public LeaveSchoolDetailViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        // Only swaps the reference, so the caller must call notifyDataSetChanged. As a
        // FragmentPagerAdapter, it reuses pages already created by position rather than taking
        // them from the new list.
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return null == fragmentsList ? 0 : fragmentsList.size();
    }
}
