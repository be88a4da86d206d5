/*
 * Serves one TwoClassLabelFragment per label page to a ViewPager. The label list supplies the page
 * count and tab titles, and the fragment list supplies the pages; the two lists are matched by
 * index.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;

public class TwoClassLabelAdapter extends FragmentPagerAdapter {
    private ArrayList<TwoClassLabelFragment> fragmentList = new ArrayList<>();
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();

    public TwoClassLabelAdapter(FragmentManager fm, ArrayList<StyleItemLabelEntity> labelList,ArrayList<TwoClassLabelFragment> list) {
        super(fm);
        this.labelList = labelList;
        this.fragmentList=list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position).getName();
    }

    @Override
    public int getCount() {
        // The count comes from labelList, so fragmentList needs at least as many entries, or
        // getItem throws.
        return labelList.size();
    }

    /**
     * The body is empty and does not call super, so pages moving out of range are not detached
     * from the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
