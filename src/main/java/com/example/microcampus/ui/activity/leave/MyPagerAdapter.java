/*
 * Feeds a ViewPager from a fixed list of fragments, page i being the fragment at index i.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 页面切换适配器
 * A state adapter, so a new adapter built with new fragments (the screens rebuild it on a
 * broadcast) shows those fragments instead of re-attaching the old ones.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragmentsList;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the listed instance itself; the list must hold a fragment for every position
        // below getCount.
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList == null ? 0 : fragmentsList.size();
    }
}
