/*
 * Serves a ViewPager its pages from a caller-supplied list of fragments, one page per list entry,
 * in list order.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the type grid, one ChooseTypeItemFragment per page.
 */
public class SchoolPassChooseTypePageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public SchoolPassChooseTypePageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Swaps the list reference; a pager already showing pages sees the new ones only after
     * notifyDataSetChanged.
     */
    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        // A null list from setFragmentsList counts as zero pages.
        return null == fragmentsList ? 0 : fragmentsList.size();
    }
}
