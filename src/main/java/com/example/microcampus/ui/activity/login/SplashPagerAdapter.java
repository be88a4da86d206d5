/*
 * Serves a ViewPager from prebuilt views. Each page's view is added to the pager when needed,
 * returned as that page's key, and removed when the pager drops it.
 */
package com.example.microcampus.ui.activity.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 引导页适配器: each page is one of the given views.
 */
public class SplashPagerAdapter extends PagerAdapter {

    private ArrayList<View> pageViews;

    public SplashPagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so each page view must not already be attached
        // elsewhere when added.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
