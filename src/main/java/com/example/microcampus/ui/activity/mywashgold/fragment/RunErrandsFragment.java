/*
 * Shows only the empty state: view setup does nothing, and loadData switches straight to the empty
 * view over the shared list layout.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseFragment;

public class RunErrandsFragment extends BaseFragment {
    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void loadData() {
        showEmpty("",0);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }
}
