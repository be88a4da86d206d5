/*
 * Shows the content of one job label: a header list of top news items and a main list of grouped
 * entries. Both are filled from the job data endpoint for the label id passed under "LABELID".
 * loadData and onRefresh fetch page 1 and rebuild both lists, while onLoadMore appends later pages
 * to the main list only. Tapping a top item or a news row opens its link for a result and
 * remembers which item was opened. onActivityResult then fetches that item's view count and writes
 * it back into the remembered entry.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.entity.StudyAbroadEntity;
import com.example.microcampus.entity.StudyAbroadItemIn;
import com.example.microcampus.entity.StudyAbroadItemTop;
import com.example.microcampus.entity.StudyAbroadListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：就业分类
 */

public class EmploymentHelpFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Filled by the view binding; the inner top list is not bound but taken from the header view
     * inflated in initViewsAndEvents.
     */
    XRecyclerView xRecyclerView;
    private RecyclerView xRecyclerView_top;
    /**
     * Request code for opening web pages; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Footer groups from every loaded page, used as the source for the flattened rows.
     */
    private List<StudyAbroadEntity> list = new ArrayList<>();
    private List<NewsEntity> topList = new ArrayList<>();
    /**
     * Rows given to homeAdapter: for each group, one StudyAbroadItemTop followed by one
     * StudyAbroadItemIn for each entry in its list.
     */
    List<RecyclerViewContent> listContent = new ArrayList<>();
    HomeViewAdapter homeAdapter;
    StudyAbroadAdapter adapter;
    /**
     * Label id read from the "LABELID" argument and sent with every data request.
     */
    String id = null;
    private int page = 1;
    /**
     * Set on each click. When true, the opened item is the top item at pos in topList. When false,
     * it is newsEntity from the main list. itemId holds the id used to fetch its view count.
     */
    private boolean isHead = false;
    private String itemId;
    private NewsEntity newsEntity;
    private int pos = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_study_abroad;
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments must contain "LABELID", as EmploymentHelpActivity sets them; with no arguments
        // bundle this line throws NullPointerException.
        id = getArguments().getString("LABELID");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        View view = View.inflate(getActivity(), R.layout.fragment_study_abroad_top, null);
        // The inflated header becomes the first part of the outer list and scrolls with it.
        xRecyclerView.addHeaderView(view);
        xRecyclerView_top = (RecyclerView) view.findViewById(R.id.recyclerView_study_abroad_top);
        xRecyclerView_top.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the inner top list moves with the outer list instead
        // of scrolling by itself.
        xRecyclerView_top.setNestedScrollingEnabled(false);
        xRecyclerView_top.setHasFixedSize(true);
        xRecyclerView.setLoadingListener(this);

        if (adapter == null) {
            adapter = new StudyAbroadAdapter(topList);
        }
        adapter.setOnClickHeadListener(new StudyAbroadAdapter.onClickHeadListener() {
            @Override
            public void onHeadListener(int p) {
                pos = p;
                isHead = true;
                itemId = topList.get(p).getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", topList.get(p).getLink_url());
                // Example: tapping the third top item sets pos to 2 and isHead to true, so the
                // returned count is written to topList.get(2).
                readyGoForResult(WebH5ViewActivity.class, REQUEST_CODE, bundle);
            }
        });
        xRecyclerView_top.setAdapter(adapter);

        if (homeAdapter == null) homeAdapter = new HomeViewAdapter(getActivity());
        xRecyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int p) {
                // p indexes the adapter's data source. Only rows whose data is exactly of class
                // NewsEntity open a page; group rows and subclasses do not match.
                RecyclerViewContent content = homeAdapter.getDataSource().get(p);
                Object obj = content.getData();
                if (obj.getClass().equals(NewsEntity.class)) {
                    isHead = false;
                    newsEntity = (NewsEntity) obj;
                    itemId = newsEntity.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", newsEntity.getLink_url());
                    readyGoForResult(WebH5ViewActivity.class, REQUEST_CODE, bundle);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode is checked, so any result code, including a cancel, triggers the count
        // request.
        switch (requestCode) {
            case REQUEST_CODE:
                // refresh the view count of the item that was opened
                HttpPost.getStringData(getActivity(), ApiPresent.getNum("2", itemId), new SuccessLoadingListenter() {
                    @Override
                    public void success(String str) {
                        // A null parse or a failed request leaves the previous count unchanged.
                        NumEntity entity = FastJsonTo.StringToObject(getActivity(), str, NumEntity.class);
                        if (entity != null) {
                            if (isHead) {
                                topList.get(pos).setScan_num(entity.getScanNum());
                                adapter.notifyDataSetChanged();
                            } else {
                                // newsEntity is the same object the tapped row holds, so setting
                                // its count updates that row in place.
                                newsEntity.setScan_num(entity.getScanNum());
                                homeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void fail(String failStr) {
                    }

                    @Override
                    public void before() {

                    }
                });
        }
    }

    @Override
    protected void loadData() {
        // Resets paging so the next onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getJobData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                // All three lists are emptied before parsing, so data from an earlier load is
                // dropped before the new data is added.
                list.clear();
                topList.clear();
                listContent.clear();
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), str, StudyAbroadListEntity.class);
                if (entity != null) {
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0) {
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getFootData() != null && entity.getFootData().size() > 0) {
                        list.addAll(entity.getFootData());
                        // Example: two groups with 3 and 1 entries produce six rows in this order:
                        // top, in, in, in, top, in.
                        for (int p = 0; p < list.size(); p++) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(p));
                            listContent.add(top);
                            for (int i = 0; i < list.get(p).getList().size(); i++) {
                                StudyAbroadItemIn in = new StudyAbroadItemIn(list.get(p).getList().get(i));
                                listContent.add(in);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    // The empty state is shown only when both the header data and the footer data
                    // are missing or empty.
                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0) &&
                            (entity.getFootData() == null || entity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String failStr) {
                showError(failStr);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getJobData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                list.clear();
                topList.clear();
                // The header adapter is notified right after clearing, so old top items disappear
                // even if the new response has none.
                adapter.notifyDataSetChanged();
                listContent.clear();
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), str, StudyAbroadListEntity.class);
                if (entity != null) {
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0) {
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getFootData() != null && entity.getFootData().size() > 0) {
                        list.addAll(entity.getFootData());
                        for (int p = 0; p < list.size(); p++) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(p));
                            listContent.add(top);
                            for (int i = 0; i < list.get(p).getList().size(); i++) {
                                StudyAbroadItemIn in = new StudyAbroadItemIn(list.get(p).getList().get(i));
                                listContent.add(in);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0) &&
                            (entity.getFootData() == null || entity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called after the lists are rebuilt, on every success path
                // including the empty ones.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String failStr) {
                xRecyclerView.refreshComplete();
                showError(failStr);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // A failed request rolls page back, so that page is requested again on the next load.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getJobData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), str, StudyAbroadListEntity.class);
                List<RecyclerViewContent> list = new ArrayList<>();
                // Only footer data is used here; any header data in later pages is ignored.
                if (entity != null && entity.getFootData() != null && entity.getFootData().size() > 0) {
                    EmploymentHelpFragment.this.adapter.notifyDataSetChanged();
                    EmploymentHelpFragment.this.list.addAll(entity.getFootData());
                    for (int i = 0; i < entity.getFootData().size(); i++) {
                        // Unlike the page-1 rebuild, a group row is added here only when the group
                        // has a non-empty ad list; its entries are added either way.
                        if (entity.getFootData().get(i).getAd() != null && entity.getFootData().get(i).getAd().size() > 0) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(entity.getFootData().get(i));
                            list.add(top);
                        }
                        for (int j = 0; j < entity.getFootData().get(i).getList().size(); j++) {
                            StudyAbroadItemIn in = new StudyAbroadItemIn(entity.getFootData().get(i).getList().get(j));
                            list.add(in);
                        }
                    }

                    // Only this page's rows are passed to addData; listContent is left unchanged.
                    homeAdapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null or empty page marks the list as having no more pages, and page keeps
                    // its incremented value.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String failStr) {
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
