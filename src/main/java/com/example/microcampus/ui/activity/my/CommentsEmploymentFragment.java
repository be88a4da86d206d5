/*
 * Shows a paged list of comment records fetched with ApiPresent.getMyComment(2, page) and parsed
 * into NewsEntity items, with pull-to-refresh, load-more, and a tap that opens the item's link in
 * WebH5ViewActivity. loadData and onRefresh both fetch page 1 and replace the list, while
 * onLoadMore appends the next page. All three share entityList, which the adapter was built on, so
 * they change it in place and then call notifyDataSetChanged. xRecyclerView_list is assigned by
 * CommentsEmploymentFragment_ViewBinding and must be set before initViewsAndEvents uses it.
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

public class CommentsEmploymentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Package-private with no initializer because the view binding class writes it; it stays null
     * until bound.
     */
    XRecyclerView xRecyclerView_list;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * Last page requested; loadData and onRefresh set it to 1, and onLoadMore advances it.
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
        // The adapter is created once per fragment instance and reattached if the view is built
        // again, so loaded items are kept.
        if(adapter == null){
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int index) {
                //跳转到H5详情
                Bundle bundle = new Bundle();
                // index is the tapped position in entityList; that item's link_url is passed under
                // the "url" key.
                bundle.putString("url",entityList.get(index).getLink_url());
                readyGo(WebH5ViewActivity.class,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // Cleared before parsing so the response replaces earlier rows instead of adding
                // to them.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    // A null parse result and an empty list both switch to the empty-state view.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Runs in both branches so that a cleared list is also redrawn.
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
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // Ends the pull-to-refresh indicator before the list is updated.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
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
        // page is pre-incremented before the request and stepped back if the request fails, so the
        // next attempt asks for the same page again. A refresh resets it to 1.
        final int requested = ++page;
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, requested), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // Parsed items are appended after the rows already shown.
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), s, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparsable page stops further load-more; page keeps the
                    // requested value, and loadMoreComplete is not called on this path.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Steps back only if no other call moved page in the meantime. For example, with
                // page at 2, load-more requests 3, then a refresh resets page to 1, then this
                // failure arrives; 1 is not 3, so page stays 1.
                if (page == requested) {
                    page--;
                }
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
