/*
 * Shows the list returned by getMyCollection with the fixed first argument 3, and opens an item's
 * link in WebH5ViewActivity when it is tapped. Each onResume reloads page 1 with the loading and
 * empty states. Pull-to-refresh reloads page 1 with only the refresh spinner, and load-more
 * appends the pages after it. All three paths share entityList, which the adapter displays, and
 * the page counter.
 */
package com.example.microcampus.ui.activity.help;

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
import com.example.microcampus.ui.activity.my.MyPraiseAdapter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习攻略
 */

public class LearningFragment extends BaseFragment implements XRecyclerView.LoadingListener{

    /**
     * Uses the praise-list layout's recycler id; set by the view binding class.
     */
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Created once and kept when the view is re-created, so it stays tied to entityList.
     */
    private MyPraiseAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place with clear and addAll. Assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Last page requested. Page 1 is the first page, so after a reload the next load-more asks for
     * page 2.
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
        // The null check keeps a single adapter when the view is re-created.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // Uses the position given by the adapter as an index into entityList to pick the
                // link to open.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    /**
     * Left empty because the list is fetched in onResume, which also runs when the user comes back
     * from WebH5ViewActivity.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the list after the user returns from a detail page.
        data();
    }

    private void data() {
        // Resetting the page and clearing the no-more flag lets load-more start again after a
        // reload.
        page = 1;
        xRecyclerView_list.setNoMore(false);

        HttpPost.getStringData(this, ApiPresent.getMyCollection(3, 1),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        // The list is cleared only when the response arrives, so the old rows stay
                        // visible during the request.
                        entityList.clear();
                        List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                        if (list != null && list.size() > 0) {
                            entityList.addAll(list);
                        } else {
                            // An empty first page shows the empty state. The adapter is still
                            // notified below, so no stale rows remain.
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }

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
        // Sends the same request as data() but without the loading overlay. refreshComplete is
        // called on both outcomes to stop the spinner.
        page = 1;

        HttpPost.getStringData(this, ApiPresent.getMyCollection(3, 1),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        entityList.clear();
                        List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                        if (list != null && list.size() > 0) {
                            entityList.addAll(list);
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }

                        adapter.notifyDataSetChanged();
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

        // page is incremented before the request and rolled back on failure, so after a failed
        // load the next attempt asks for the same page again.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(3, ++page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                        if (list != null && list.size() > 0) {
                            entityList.addAll(list);
                            adapter.notifyDataSetChanged();
                            xRecyclerView_list.loadMoreComplete();
                        } else {
                            // An empty or unparsable page marks the list as fully loaded until
                            // data() clears the flag.
                            xRecyclerView_list.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        page--;
                        // Ends the load-more footer so another attempt can be made.
                        xRecyclerView_list.loadMoreComplete();
                    }

                    @Override
                    public void before() {

                    }
                });
    }
}
