/*
 * Pager adapter that pairs each page's Fragment with a school entry whose name becomes the tab
 * title. The caller supplies both lists through the setters before the pager needs them.
 */
package com.example.microcampus.ui.activity.help;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.microcampus.entity.SchoolsEntity;

import java.util.ArrayList;

/**
 * 留学指南标题适配器
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {

    //定义全局的标题集合和List<Fragment>集合
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    /**
     * Indexed by page position, in the same order as titleList.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public TitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    //初始化 集合
    public void setTitleList(ArrayList<SchoolsEntity> titleList) {
        this.titleList = titleList;
    }
    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }

    @Override
    public int getCount() {
        // The count comes from titleList, so fragmentsList needs at least as many entries or
        // getItem fails.
        return titleList.size();
    }
}
