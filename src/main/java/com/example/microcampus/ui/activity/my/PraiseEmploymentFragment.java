/*
 * Lists the user's praised recruitment items from the server page by page, and opens a tapped
 * item's link in a web view. onResume and pull-to-refresh both reload page 1 into entityList,
 * while load-more appends the next page; all three update the same adapter. page records the last
 * page requested, so each path keeps it in step with what entityList holds.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘信息
 */
public class PraiseEmploymentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Holds the last page requested, which is 1 after any full reload.
     */
    private int page = 1;

    /**
     * This list is handed to the adapter and read by the click handler. Reloads clear it and
     * load-more appends to it.
     */
    private List<NewsEntity> entityList = new ArrayList<>();

    private MyPraiseAdapter adapter;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);

        // The adapter is created only once, so a recreated view gets the same adapter and list.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }

        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // The position indexes entityList directly, so this list must match the rows the
                // adapter shows.
                Bundle bundle = new Bundle();
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the web page reloads page 1 and drops any
        // extra pages already loaded.
        data();
    }

    /**
     * 数据
     */
    private void data() {
        page = 1;
        // Re-enables load-more, which an earlier empty page may have switched off.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getMyPraise(2, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Removes the loading state shown in before(). An empty reply then switches to the
                // empty state.
                showSuccess();

                // The list is replaced, not appended to: after pages 1 to 3 were loaded, a reload
                // leaves only page 1's items.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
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
        // Sends the same request as data(), but the list's own refresh indicator stands in for the
        // full loading state, so before() does nothing.
        HttpPost.getStringData(this, ApiPresent.getMyPraise(2, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                xRecyclerView_list.refreshComplete();

                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String msg) {
                showError(msg);

                // The refresh indicator is stopped on failure as well as on success.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the call and rolled back on failure, so a failed load
        // asks for the same page next time.
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyPraise(2, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                // A null or empty page marks the list as having no more items instead of
                // appending.
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
