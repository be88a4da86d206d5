/*
 * Feeds a ViewPager with fragments and tab titles taken from two lists that the owner sets. The
 * title list decides the page count. The fragment list therefore needs at least as many entries,
 * in the same order.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.microcampus.entity.TitleEntity;

import java.util.ArrayList;

public class SchoolPassPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TitleEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public void setTitleList(ArrayList<TitleEntity> titleList) {
        this.titleList = titleList;
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    public SchoolPassPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null == fragmentsList ? null : fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        // A null title list means zero pages.
        return null == titleList ? 0 : titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the name of the TitleEntity at the same position.
        return null == titleList ? null : titleList.get(position).getName();
    }

    /**
     * Left empty, without the base call, so a page leaving the pager's range keeps its fragment
     * attached and its view alive.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
