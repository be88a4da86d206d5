/*
 * Shows a paged study-abroad list for the label id passed in the arguments: a header view holds a
 * nested list of headline news, and below it come sections, each followed by its items. loadData
 * and onRefresh fetch page 1 and rebuild topList, list and listContent, while onLoadMore appends
 * later pages through homeAdapter.addData. Tapping a headline or a news row opens a web page for a
 * result. On return, the fragment asks for that item's view count and writes it into the tapped
 * entity. The fields isHead, pos, itemId and newsEntity carry the tapped item from the click to
 * onActivityResult, so each click handler sets them before it starts the page.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
 * 留学指南
 */
public class StudyAbroadHelpFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Filled by the generated view binding before initViewsAndEvents uses it.
     */
    @BindView(R.id.xRecyclerView_study_abroad)
    XRecyclerView xRecyclerView;

    /**
     * Drives the nested headline list in the header view and reads its rows straight from topList.
     */
    StudyAbroadAdapter adapter;

    /**
     * Drives the outer list of section rows and item rows built in listContent.
     */
    HomeViewAdapter homeAdapter;

    private RecyclerView xRecyclerView_top;

    /**
     * Sections of the loaded pages; the section rows and item rows in listContent are built from
     * it.
     */
    private List<StudyAbroadEntity> list = new ArrayList<>();
    private List<NewsEntity> topList = new ArrayList<>();
    /**
     * Flattened rows for homeAdapter: each section top is followed by one row per item in that
     * section.
     */
    List<RecyclerViewContent> listContent = new ArrayList<>();
    String id = null;
    /**
     * Page number sent with the request; loadData and onRefresh reset it to 1, and onLoadMore
     * raises it.
     */
    private int page = 1;
    /**
     * Id of the last tapped item, sent with the view-count request when the web page returns.
     */
    private String itemId;
    /**
     * True when the last tap came from the header list, so onActivityResult updates topList
     * instead of newsEntity.
     */
    private boolean isHead = false;
    private int pos = 0;
    private NewsEntity newsEntity;//学校博闻实体类

    /**
     * Tags the web page launch so onActivityResult only reacts to its own result.
     */
    private static final int REQUEST_CODE = 101;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_study_abroad;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragment needs a "LABELID" string argument; every request passes it as the list id.
        id = getArguments().getString("LABELID");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Inflated without a parent because XRecyclerView takes it as a header view, which then
        // scrolls with the list.
        View view = View.inflate(getActivity(), R.layout.fragment_study_abroad_top, null);
        xRecyclerView.addHeaderView(view);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView_top = view.findViewById(R.id.recyclerView_study_abroad_top);
        xRecyclerView_top.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so that the outer list does all the scrolling and the
        // header list just lays out its rows.
        xRecyclerView_top.setNestedScrollingEnabled(false);
        xRecyclerView_top.setHasFixedSize(true);
        // Adapters are kept if they already exist, so a view that is built again reuses the same
        // adapters and the lists they read.
        if (adapter == null) {
            adapter = new StudyAbroadAdapter(topList);
        }
        xRecyclerView_top.setAdapter(adapter);
        if (homeAdapter == null) {
            homeAdapter = new HomeViewAdapter(getActivity());
        }
        xRecyclerView.setAdapter(homeAdapter);
        adapter.setOnClickHeadListener(new StudyAbroadAdapter.onClickHeadListener() {
            @Override
            public void onHeadListener(int position) {
                // Position and id are stored before the launch because the result callback uses
                // them to find the row to update.
                pos = position;
                isHead = true;
                itemId = topList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", topList.get(position).getLink_url());
                readyGoForResult(WebH5ViewActivity.class, REQUEST_CODE, bundle);

            }
        });
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object obj = homeAdapter.getDataSource().get(position).getData();
                // Only rows whose data is exactly a NewsEntity open a page; taps on other rows,
                // and on NewsEntity subclasses, do nothing.
                if (obj.getClass().equals(NewsEntity.class)) {
                    isHead = false;
                    // Holds the same object the adapter shows, so changing it later and notifying
                    // the adapter updates that row.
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
        // Any result code, including a cancelled page, triggers the view-count refresh.
        if (requestCode == REQUEST_CODE) {
            HttpPost.getStringData(getActivity(), ApiPresent.getNum("1", itemId), new SuccessLoadingListenter() {
                @Override
                public void success(String response) {
                    NumEntity newNumEntity = FastJsonTo.StringToObject(getActivity(), response, NumEntity.class);
                    if (newNumEntity != null) {
                        // isHead selects which adapter's data gets the new count; pos is only
                        // meaningful for the header list.
                        if (isHead) {
                            topList.get(pos).setScan_num(newNumEntity.getScanNum());
                            adapter.notifyDataSetChanged();
                        } else {
                            newsEntity.setScan_num(newNumEntity.getScanNum());
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                }
                @Override
                public void fail(String erro) {

                }

                @Override
                public void before() {

                }
            });
        }
    }

    @Override
    protected void loadData() {
        // A full load always restarts at page 1, so a later onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // All three lists are cleared before parsing, so a reply that fails to parse
                // leaves no rows from an earlier load.
                list.clear();
                topList.clear();
                listContent.clear();
                StudyAbroadListEntity detailEntity = FastJsonTo.StringToObject(getActivity(), response, StudyAbroadListEntity.class);
                if (detailEntity != null) {
                    if (detailEntity.getHeaderData() != null && detailEntity.getHeaderData().size() > 0) {
                        topList.addAll(detailEntity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (detailEntity.getFootData() != null && detailEntity.getFootData().size() > 0) {
                        list.addAll(detailEntity.getFootData());
                        // For example, two sections with 3 and 1 items give 6 rows: top, item,
                        // item, item, top, item.
                        for (int i = 0; i < list.size(); i++) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(i));
                            listContent.add(top);
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                StudyAbroadItemIn in = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(in);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    // The empty view is shown only when both the headline list and the section
                    // list are missing or empty.
                    if ((detailEntity.getHeaderData() == null || detailEntity.getHeaderData().size() <= 0)
                            && (detailEntity.getFootData() == null || detailEntity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String erro) {
                showError(erro);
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
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                list.clear();
                topList.clear();
                // The header adapter is notified right after clearing, so it never draws rows for
                // a list that is now empty.
                adapter.notifyDataSetChanged();
                listContent.clear();
                StudyAbroadListEntity detailEntity = FastJsonTo.StringToObject(getActivity(), response, StudyAbroadListEntity.class);
                if (detailEntity != null) {
                    if (detailEntity.getHeaderData() != null && detailEntity.getHeaderData().size() > 0) {
                        topList.addAll(detailEntity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (detailEntity.getFootData() != null && detailEntity.getFootData().size() > 0) {
                        list.addAll(detailEntity.getFootData());
                        for (int i = 0; i < list.size(); i++) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(i));
                            listContent.add(top);
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                StudyAbroadItemIn in = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(in);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    if ((detailEntity.getHeaderData() == null || detailEntity.getHeaderData().size() <= 0)
                            && (detailEntity.getFootData() == null || detailEntity.getFootData().size() <= 0)) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String erro) {
                xRecyclerView.refreshComplete();
                showError(erro);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and fail lowers it again, so a failed page is
        // asked for again on the next load.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getAbroadData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                StudyAbroadListEntity detailEntity = FastJsonTo.StringToObject(getActivity(), response, StudyAbroadListEntity.class);
                List<RecyclerViewContent> mListContent = new ArrayList<>();
                // Unlike the first page, a section top row is added here only when that section's
                // getAd list has entries, while its items are always added.
                if (detailEntity != null && detailEntity.getFootData() != null && detailEntity.getFootData().size() > 0) {
                    adapter.notifyDataSetChanged();
                    list.addAll(detailEntity.getFootData());
                    for (int i = 0; i < detailEntity.getFootData().size(); i++) {
                        if (detailEntity.getFootData().get(i).getAd() != null && detailEntity.getFootData().get(i).getAd().size() > 0) {
                            StudyAbroadItemTop top = new StudyAbroadItemTop(detailEntity.getFootData().get(i));
                            mListContent.add(top);
                        }
                        for (int j = 0; j < detailEntity.getFootData().get(i).getList().size(); j++) {
                            StudyAbroadItemIn in = new StudyAbroadItemIn(detailEntity.getFootData().get(i).getList().get(j));
                            mListContent.add(in);
                        }
                    }
                    // Appends to the rows already shown instead of replacing them.
                    homeAdapter.addData(mListContent);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty or unreadable page stops further load-more calls, and page keeps
                    // its raised value.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String erro) {
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
