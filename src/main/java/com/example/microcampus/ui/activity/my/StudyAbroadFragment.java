/*
 * Shows a list of NewsEntity items from the getMyCollection request and opens a tapped item's link
 * in WebH5ViewActivity. Each resume reloads the first page with a loading state, pull-to-refresh
 * reloads it without one, and load-more appends the next page. The page counter and entityList are
 * shared by all three paths: the two reloads reset and replace them, and load-more advances and
 * extends them. After each change the adapter is notified.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  留学
 */

public class StudyAbroadFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    XRecyclerView xRecyclerView_list;
    private MyPraiseAdapter adapter;
    /**
     * Items are cleared from and added to this list in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Holds the number of the last page requested; the two reloads set it to 1 and load-more
     * raises it.
     */
    int page = 1;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        xRecyclerView_list.setLoadingListener(this);
        // The adapter is made only once, so running this again reuses it with the same list.
        if (adapter == null){
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("url", entityList.get(pos).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    /**
     * Nothing loads here; the first request comes from onResume.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Unlike data(), before() does nothing here, so no loading view appears, and
        // refreshComplete ends the pull animation on both success and failure.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(1, 1),new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String fail) {
                showError(fail);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on each resume, for example after returning from the web page.
        data();
    }

    private void data(){
        page = 1;
        // Clearing the no-more flag lets load-more run again after an earlier empty page ended it.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getMyCollection(1, 1),new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String fail) {
                showError(fail);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered on failure, so a failed load-more
        // asks for that page again next time.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(1, ++page),new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0){
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                }else{
                    // An empty page ends paging, and page keeps its raised value: with pages 1 and
                    // 2 loaded, page becomes 3, page 3 comes back empty, and page stays 3 until
                    // the next reload sets it to 1.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String fail) {
                --page;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
