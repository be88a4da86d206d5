/*
 * Supplies a ViewPager with one fragment page and one tab title per position, reading both from
 * two parallel lists that the caller passes in to replace the empty defaults.
 */
package com.example.microcampus.ui.activity.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StatisticsViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> labelList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public StatisticsViewPagerAdapter(FragmentManager fm,  List<String> labelList, List<Fragment> fragmentList) {
        super(fm);
        this.labelList = labelList;

        this.fragmentList = fragmentList;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the labels alone, so fragmentList needs at least as many entries,
        // or getItem throws for the extra positions.
        return labelList.size();
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
