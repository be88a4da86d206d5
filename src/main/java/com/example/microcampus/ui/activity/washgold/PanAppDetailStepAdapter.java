/*
 * Pager adapter over a fixed list of prebuilt views, where each page is simply the view at its
 * index. The same view object is added to and removed from the container as pages come and go, and
 * it also serves as the page key.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PanAppDetailStepAdapter extends PagerAdapter {

    private List<View> viewList;


    public PanAppDetailStepAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Adds the existing view rather than creating a new one; the pager must have removed it
        // earlier through destroyItem, since a view cannot have two parents.
        container.addView(viewList.get(position));

        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached, not discarded, so it can be added back when its page returns.
        container.removeView(viewList.get(position));
    }
}
