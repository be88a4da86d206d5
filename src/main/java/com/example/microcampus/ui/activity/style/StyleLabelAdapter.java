/*
 * Supplies the style-label pages to a ViewPager from two parallel lists: fragmentList gives the
 * page at a position, and labelList gives its title and the page count. Both are the caller's own
 * list objects, so they must keep equal lengths and change together.
 */
package com.example.microcampus.ui.activity.style;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;

/**
 * - 风格
 */
public class StyleLabelAdapter extends FragmentPagerAdapter {
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>(); // 所有的labelList
    private ArrayList<Fragment> fragmentList = new ArrayList<>(); // 每个fragmentBean

    public StyleLabelAdapter(FragmentManager fm,ArrayList<StyleItemLabelEntity> labelList,ArrayList<Fragment> fragmentList) {
        super(fm);
        this.labelList = labelList;
        this.fragmentList = fragmentList;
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
        return labelList.size();
    }

    /**
     * Left empty so the base class never removes the fragment, and pages that scroll out of range
     * keep their fragments attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不必释放position fragment
    }
}
