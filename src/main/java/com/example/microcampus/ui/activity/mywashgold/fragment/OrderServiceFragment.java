/*
 * Drives a vertical list of MyGoldListItem rows without pull-to-refresh. loadData resets the page
 * counter and shows the empty state. Each load-more request appends a batch of nine null entries
 * to the adapter until it holds 50 or more items, and after that the list is marked as having no
 * more.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyOrderServiceAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MyOrderServiceAdapter adapter;
    /**
     * Incremented on each load-more and reset to 1 by loadData.
     */
    int page = 1;
    @Override
    protected void initViewsAndEvents() {

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyOrderServiceAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        page=1;
        showEmpty("",0);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        ++page;
        // placeholder entries, appended until the list holds 50 items
        List<MyGoldListItem> placeholders=new ArrayList<>();
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);


        // The size is checked before adding, so the list can pass 50: from 45 items one call adds
        // nine to reach 54, and the next call sets no-more. The batch built above always holds
        // nine entries.
        if (placeholders.size() > 0 && adapter.getDataSource().size() < 50) {
            adapter.addData(placeholders);
            xRecyclerView.loadMoreComplete();
        } else {
            xRecyclerView.setNoMore(true);
        }

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }
}
