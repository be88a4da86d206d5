/*
 * Feeds a ViewPager with fragments taken by index from one list, and with tab titles taken from a
 * parallel list at the same index.
 */
package com.example.microcampus.ui.activity.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * viewpager适配器
 */
public class MyPagerStringAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragmentsList;

    public MyPagerStringAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragmentsList) {
        super(fm);
        this.titles = titles;
        this.fragmentsList = fragmentsList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least as many
        // entries; a title without a fragment makes getItem throw when that page is created.
        return titles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }
}
