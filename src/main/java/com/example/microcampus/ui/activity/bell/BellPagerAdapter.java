/*
 * Pages a fixed list of prepared views for a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. isViewFromObject then
 * compares by identity, and destroyItem removes the key as a View. A null list counts as zero
 * pages.
 */
package com.example.microcampus.ui.activity.bell;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BellPagerAdapter extends PagerAdapter {
    private List<View> mList;

    public BellPagerAdapter(List<View> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { //把对应位置的View加入ViewPager并返回
        // Each view in the list must have no parent when this runs, because a view can sit in only
        // one container at a time.
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { //从viewpager中移除一个view
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {  // 判断看看view和instantiateItem()方法得到的是否一样
        return view == object;
    }
}
