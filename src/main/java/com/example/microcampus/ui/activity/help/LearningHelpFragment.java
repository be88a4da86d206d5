/*
 * Shows one label's learning-help content in a pull-to-refresh list. At the top is a nested list
 * of featured news entries, and below it is a flattened list of group title rows, each followed by
 * its entry rows. loadData, onRefresh and onLoadMore all send the same study-data request for the
 * label id read from the arguments. The first two rebuild list, topList and listContent from page
 * 1, while onLoadMore appends the next page. A tap records which entry was opened and starts the
 * link page for a result, and onActivityResult then fetches that entry's view count and writes it
 * back into the same object so the right adapter can redraw it.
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
 * 学习帮助Fragment
 */

public class LearningHelpFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    /**
     * Request code for the link page; onActivityResult refreshes a view count only when the
     * returning request carries this code.
     */
    private static final int REQUEST_CODE = 101;

    @BindView(R.id.xRecyclerView_study_abroad)
    XRecyclerView xRecyclerView;
    /**
     * Inner list that lives inside the header view of xRecyclerView; it is looked up in
     * initViewsAndEvents, so it stays null until that has run.
     */
    private RecyclerView xRecyclerView_top;

    /**
     * Raw groups from the response footer; each becomes one title row followed by one row per
     * entry of its getList() in listContent.
     */
    private List<StudyAbroadEntity> list = new ArrayList<>();
    /**
     * Header entries, shared by reference with adapter, so clearing or filling this list and then
     * calling notifyDataSetChanged is how the header list is updated.
     */
    private List<NewsEntity> topList = new ArrayList<>();
    /**
     * Flattened page-1 rows handed to homeAdapter.setData.
     */
    List<RecyclerViewContent> listContent = new ArrayList<>();
    /**
     * Label id taken from the LABELID argument and sent with every study-data request.
     */
    String id = null;
    StudyAbroadAdapter adapter;
    HomeViewAdapter homeAdapter;
    /**
     * Page to request: reset to 1 by loadData and onRefresh, raised by onLoadMore.
     */
    private int page = 1;
    /**
     * isHead, pos, newsEntity and itemId describe the entry whose link page is open. isHead
     * chooses between topList.get(pos) and newsEntity, and itemId is sent with the view-count
     * request.
     */
    private boolean isHead = false;
    private int pos = 0;
    private NewsEntity newsEntity;
    private String itemId;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_study_abroad;
    }


    @Override
    protected void initViewsAndEvents() {
        // getArguments() must carry LABELID, or the fragment has no label to request; without any
        // arguments this line throws.
        id = getArguments().getString("LABELID");
        //设置RecyclerView布局管理器
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The header layout is inflated without a parent and registered as an XRecyclerView
        // header, so the featured list scrolls as part of the main list.
        View vw = View.inflate(getActivity(), R.layout.fragment_study_abroad_top, null);
        xRecyclerView.addHeaderView(vw);
        xRecyclerView_top = (RecyclerView) vw.findViewById(R.id.recyclerView_study_abroad_top);
        //设置RecyclerView布局管理器
        xRecyclerView_top.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, scroll gestures on the inner list are left to the outer list.
        xRecyclerView_top.setNestedScrollingEnabled(false);
        //为了提高RecyclerView的性能，我们可以通过setHasFixedSize方法来设置Item的宽、高是固定的，这样子就不会重复的去请求高度
        xRecyclerView_top.setHasFixedSize(true);
        xRecyclerView.setLoadingListener(this);

        // Both adapters are created only once per fragment instance; a repeated call reuses them
        // along with the lists they already hold.
        if (adapter == null) {
            //创建Adapter，并制定数据来源
            adapter = new StudyAbroadAdapter(topList);
        }
        // pos indexes topList directly, because the header list has its own adapter and starts
        // counting at 0.
        adapter.setOnClickHeadListener(new StudyAbroadAdapter.onClickHeadListener() {
            @Override
            public void onHeadListener(int pos) {
                LearningHelpFragment.this.pos = pos;
                isHead = true;
                itemId = topList.get(pos).getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", topList.get(pos).getLink_url());
                readyGoForResult(WebH5ViewActivity.class, REQUEST_CODE, bundle);
            }
        });
        //设置Adapter
        xRecyclerView_top.setAdapter(adapter);

        if (homeAdapter == null) {
            //创建Adapter，并制定数据来源
            homeAdapter = new HomeViewAdapter(getActivity());
        }
        //设置Adapter
        xRecyclerView.setAdapter(homeAdapter);

        // position indexes homeAdapter's data source. Only rows whose data class is exactly
        // NewsEntity open a link, so group title rows ignore taps.
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RecyclerViewContent content = homeAdapter.getDataSource().get(position);
                Object object = content.getData();
                if (object.getClass().equals(NewsEntity.class)){
                    isHead = false;
                    // The tapped object itself is kept so its scan count can be set in place when
                    // the link page returns.
                    newsEntity = (NewsEntity) object;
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
        // This runs whenever the link page returns with REQUEST_CODE, whatever resultCode is, and
        // re-reads the count for itemId.
        if (requestCode == REQUEST_CODE){
            HttpPost.getStringData(getActivity(), ApiPresent.getNum("3", itemId), new SuccessLoadingListenter() {
                @Override
                public void success(String json) {
                    NumEntity entity = FastJsonTo.StringToObject(getActivity(), json, NumEntity.class);
                    if (entity != null){
                        // A header tap updates topList.get(pos) and redraws the header adapter;
                        // any other tap updates the stored newsEntity taken from the tapped row
                        // and redraws homeAdapter.
                        if (isHead){
                            topList.get(pos).setScan_num(entity.getScanNum());
                            adapter.notifyDataSetChanged();
                        }else {
                            newsEntity.setScan_num(entity.getScanNum());
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void fail(String error) {

                }

                @Override
                public void before() {

                }
            });
        }
    }

    @Override
    protected void loadData() {
        // A fresh load always starts from page 1, so the next onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getStudyData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // The lists are emptied only inside success, so a failed request leaves their
                // earlier content in place behind the error page.
                list.clear();
                topList.clear();
                listContent.clear();
                // The success page is shown before parsing; the empty page below may still replace
                // it.
                showSuccess();
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), json, StudyAbroadListEntity.class);
                if (entity != null){
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0){
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getFootData() != null && entity.getFootData().size() > 0){
                        list.addAll(entity.getFootData());
                        // Flattening example: group A with two entries and group B with one entry
                        // give the rows A-title, A1, A2, B-title, B1. Each group's getList() must
                        // not be null.
                        for (int i = 0; i < list.size(); i++){
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(i));
                            listContent.add(top);
                            for (int j = 0; j < list.get(i).getList().size(); j++){
                                StudyAbroadItemIn item = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(item);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }
                    // The empty page appears only when both header and footer data are missing or
                    // empty; either one alone keeps the list on screen.
                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0) && (entity.getFootData() == null || entity.getFootData().size() <= 0)){
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                }else {
                    //设置为空页面
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                //加载错误页面
                showError(error);
            }

            @Override
            public void before() {
                //加载loading页面
                showLoading();
            }
        });

    }

    @Override
    public void onRefresh() {
        // onRefresh uses the same request and rebuild as loadData, but shows no loading page and
        // notifies the header adapter right after clearing it.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getStudyData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                list.clear();
                topList.clear();
                adapter.notifyDataSetChanged();
                listContent.clear();
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), json, StudyAbroadListEntity.class);
                if (entity != null){
                    if (entity.getHeaderData() != null && entity.getHeaderData().size() > 0){
                        topList.addAll(entity.getHeaderData());
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getFootData() != null && entity.getFootData().size() > 0){
                        list.addAll(entity.getFootData());
                        for (int i = 0; i < list.size(); i++){
                            StudyAbroadItemTop top = new StudyAbroadItemTop(list.get(i));
                            listContent.add(top);
                            for (int j = 0; j < list.get(i).getList().size(); j++){
                                StudyAbroadItemIn item = new StudyAbroadItemIn(list.get(i).getList().get(j));
                                listContent.add(item);
                            }
                        }
                        homeAdapter.setData(listContent);
                    }

                    if ((entity.getHeaderData() == null || entity.getHeaderData().size() <= 0) && (entity.getFootData() == null || entity.getFootData().size() <= 0)){
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                }else {
                    //设置为空页面
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // This ends the pull-to-refresh state after a successful response; fail does the
                // same before showing the error page.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                //上拉下拉止住
                xRecyclerView.refreshComplete();
                //设置为错误页面
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request and goes back down on failure, so a
        // failed page is asked for again next time.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getStudyData(id, page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                StudyAbroadListEntity entity = FastJsonTo.StringToObject(getActivity(), json, StudyAbroadListEntity.class);
                List<RecyclerViewContent> item = new ArrayList<>();
                // A missing or empty footer is taken as the end of the data, and the list is
                // marked as having no more pages.
                if (entity != null && entity.getFootData() != null && entity.getFootData().size() > 0){
                    adapter.notifyDataSetChanged();
                    list.addAll(entity.getFootData());
                    for (int i = 0; i < entity.getFootData().size(); i++){
                        // Here a group title row is added only when that group's getAd() is
                        // non-empty, while its entries are always added. For example, group A (no
                        // ad, two entries) and group B (ad present, one entry) append A1, A2,
                        // B-title, B1.
                        if (entity.getFootData().get(i).getAd() != null && entity.getFootData().get(i).getAd().size() > 0){
                            StudyAbroadItemTop top = new StudyAbroadItemTop(entity.getFootData().get(i));
                            item.add(top);
                        }
                        for (int j = 0; j < entity.getFootData().get(i).getList().size(); j++){
                            StudyAbroadItemIn in = new StudyAbroadItemIn(entity.getFootData().get(i).getList().get(j));
                            item.add(in);
                        }
                    }
                    // The new rows go to homeAdapter.addData; list gains the raw groups, but
                    // listContent is left as page 1 built it.
                    homeAdapter.addData(item);
                    //上拉下拉止住
                    xRecyclerView.loadMoreComplete();
                }else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                //上拉下拉止住
                page--;
                // This ends the load-more state once page has been stepped back.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
