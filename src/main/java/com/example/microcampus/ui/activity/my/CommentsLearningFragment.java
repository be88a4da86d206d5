/*
 * Shows a paged list of comment records fetched with ApiPresent.getMyComment(3, page) and parsed
 * into NewsEntity items, with pull-to-refresh, load-more, and a tap that opens the item's link in
 * WebH5ViewActivity. loadData and onRefresh fetch page 1 and replace the list, and onLoadMore
 * appends the next page. All three write into entityList, the list the adapter was built on, and
 * then call notifyDataSetChanged. xRecyclerView_list is filled in by
 * CommentsLearningFragment_ViewBinding and must be set before initViewsAndEvents uses it.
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

public class CommentsLearningFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Left package-private and uninitialized because the view binding class assigns it.
     */
    XRecyclerView xRecyclerView_list;
    /**
     * Shared by reference with the adapter; changing its contents is what updates the screen.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * Page last requested from the server, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // Built only once per fragment instance, so a rebuilt view reuses the same adapter and
        // rows.
        if(adapter == null){
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int index) {
                //跳转到H5详情
                Bundle bundle = new Bundle();
                // The tapped position indexes entityList, and its link_url goes to the web view
                // under "url".
                bundle.putString("url",entityList.get(index).getLink_url());
                readyGo(WebH5ViewActivity.class,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // Old rows are dropped so page 1 replaces the list rather than extending it.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    // Reached when parsing returns null or no items.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Notified in both branches so the cleared list is also shown.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                showError(error);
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
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // Here the refresh indicator is ended after the list has been updated.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is pre-incremented before the request is sent and is rolled back if the request
        // fails.
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list; page stays at the number just
                    // requested.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Returns page to the last loaded page. For example, with page at 2, load-more
                // sends 3; on failure page is 2 again, so the next load-more asks for 3 again.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

}
