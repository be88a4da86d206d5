/*
 * Lists the user's praised items for one category in an XRecyclerView with pull-to-refresh and
 * load-more, and opens a tapped row in WebH5ViewActivity by its link URL. Each onResume calls
 * data(), which reloads page 1 with the base fragment's loading, empty and error states. onRefresh
 * reloads page 1 quietly, and onLoadMore appends the next page. All three paths share entityList,
 * the list the adapter was built on, and follow each change with notifyDataSetChanged. Every
 * request passes 1 as the first argument of ApiPresent.getMyPraise and a page number as the
 * second.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 留学指导点赞
 */

public class PraiseStudyAbroadFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing current rows.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;


    /**
     * Number of the last page requested; set to 1 by data() and onRefresh, and raised by
     * onLoadMore.
     */
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {

        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // Built only once, so a rebuilt view gets the same adapter bound to the same entityList.
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();
                // position is used directly as an index into entityList, so it must match the
                // adapter's row order.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which drops rows added by earlier load-more calls.
        data();
    }

    /**
     * Full reload that needs the list view and adapter prepared in initViewsAndEvents.
     */
    private void data() {
        page = 1;
        // Resets any end-of-list mark, for example one set when page 3 came back empty, so
        // load-more runs again.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(PraiseStudyAbroadFragment.this, ApiPresent.getMyPraise(1, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                showSuccess();

                // Old rows are cleared first, so a null or empty reply leaves the list empty
                // behind the empty-state view.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // Reached on both branches, so a cleared list is redrawn too.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorMessage) {
                showError(errorMessage);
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
        // No before() action, so no full-screen loading view appears during a pull-to-refresh.
        HttpPost.getStringData(PraiseStudyAbroadFragment.this, ApiPresent.getMyPraise(1, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                // The header is closed before the rows change; fail closes it as well, so it never
                // stays open.
                xRecyclerView_list.refreshComplete();

                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    //无数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorMessage) {
                showError(errorMessage);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Page is pre-incremented and restored on failure.
        HttpPost.getStringData(PraiseStudyAbroadFragment.this, ApiPresent.getMyPraise(1, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonString) {

                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), jsonString, NewsEntity.class);
                // A null or empty page marks the end of the list; page keeps its raised value
                // until data() or onRefresh resets it.
                if (list != null && list.size() > 0) {

                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();

                } else {

                    xRecyclerView_list.setNoMore(true);

                }

            }

            @Override
            public void fail(String errorMessage) {

                // Example: with page at 2, a failed request for page 3 puts page back to 2.
                page--;
                xRecyclerView_list.loadMoreComplete();
                // A failure here keeps the current rows and shows a toast.
                ToastUtil.showShort(getActivity(), errorMessage);
            }

            @Override
            public void before() {

            }
        });
    }
}
