/*
 * Feeds a list of filter fragments to a ViewPager, one page per list entry, in list order.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the label filter, one MyPartakeFilterFragment per page of labels.
 */
public class MyPartakeFileterPageAdapter extends FragmentPagerAdapter {

    private ArrayList<MyPartakeFilterFragment> fragmentsList = new ArrayList<>();

    public MyPartakeFileterPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list without notifying the pager, so set it before attaching the adapter
     * or notify afterwards. A null list gives zero pages.
     */
    public void setFragmentsList(ArrayList<MyPartakeFilterFragment> fragmentsList) {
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
