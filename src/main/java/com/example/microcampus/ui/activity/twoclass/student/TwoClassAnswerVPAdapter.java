/*
 * Supplies question fragments to a ViewPager by index from a list that callers replace through
 * setFragmentList.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per question.
 */
public class TwoClassAnswerVPAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public TwoClassAnswerVPAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The screens set the pages after the adapter is attached, so the pager is notified here.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        // The caller's list is kept, not copied, so later changes the caller makes to it need
        // another notifyDataSetChanged.
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing, so getItem is never asked for a
        // position.
        return null == fragmentList ? 0 : fragmentList.size();
    }
}
