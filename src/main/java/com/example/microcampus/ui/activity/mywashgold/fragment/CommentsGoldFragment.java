/*
 * Shows a paged list of comment entries from ApiPresent.getMyComment, using a type taken from the
 * fragment arguments. Tapping a row opens a detail or release screen for it. The adapter is built
 * on the fragment's entityList. Every load changes that list in place and then calls
 * notifyDataSetChanged. loadData and onRefresh both reset page to 1 and refill the list from
 * scratch, and onLoadMore advances page and appends.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.CommentsGoldEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyCommentsGoldAdapter;
import com.example.microcampus.ui.activity.washgold.FleaMarketDetailActivity;
import com.example.microcampus.ui.activity.washgold.PartTimeJobDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */

public class CommentsGoldFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Bound to the id xRecyclerView_my_praise inside the activity_my_praise layout.
     */
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    private MyCommentsGoldAdapter adapter;
    /**
     * List passed to the adapter's constructor. Loads clear, fill and append it in place, and the
     * click handler reads rows from it by position.
     */
    private List<CommentsGoldEntity> entityList = new ArrayList<>();
    private int page = 1;
    /**
     * Stays -1 when there are no arguments. If there are arguments but no "type" key,
     * Bundle.getInt returns 0.
     */
    private int type = -1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // The adapter is created once per fragment instance and attached again each time the views
        // are set up.
        if (adapter == null) {
            adapter = new MyCommentsGoldAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyCommentsGoldAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", entityList.get(position).getId());
                // Type 5 opens the detail screens, and any other type opens the release screens. A
                // gp_type of "1" picks the job screen; any other value, including null, picks the
                // flea-market screen.
                if (5 == type) {
                    if ("1".equals(entityList.get(position).getGp_type())) {
                        readyGo(PartTimeJobDetailsActivity.class, bundle);
                    } else {
                        readyGo(FleaMarketDetailActivity.class, bundle);
                    }

                } else {
                    if ("1".equals(entityList.get(position).getGp_type())) {
                        readyGo(ReleaseServiceJobActivity.class, bundle);
                    } else {
                        readyGo(ReleaseSeviceFleaInfoActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                showSuccess();
                // The list is cleared before parsing, so an empty or unparsable reply leaves no
                // old rows and shows the empty state.
                entityList.clear();
                List<CommentsGoldEntity> commentsGoldEntities = FastJsonTo.StringToList(getActivity(), rsp, CommentsGoldEntity.class);
                if (commentsGoldEntities != null && commentsGoldEntities.size() > 0) {
                    entityList.addAll(commentsGoldEntities);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // This call runs in both branches so the view also drops the rows that were just
                // cleared.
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
        // Same request as loadData but without the loading and success states. It ends the pull
        // indicator on both success and failure.
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                entityList.clear();
                List<CommentsGoldEntity> commentsGoldEntities = FastJsonTo.StringToList(getActivity(), rsp, CommentsGoldEntity.class);
                if (commentsGoldEntities != null && commentsGoldEntities.size() > 0) {
                    entityList.addAll(commentsGoldEntities);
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
        // The page is advanced before the request. Failure rolls it back, so after a failed
        // page 3 the next try asks for page 3 again.
        ++page;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String rsp) {
                List<CommentsGoldEntity> commentsGoldEntities = FastJsonTo.StringToList(getActivity(), rsp, CommentsGoldEntity.class);
                if (commentsGoldEntities != null && commentsGoldEntities.size() > 0) {
                    entityList.addAll(commentsGoldEntities);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page leaves page advanced; only failure rolls it back.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String error) {
                --page;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Puts the type into the arguments before initViewsAndEvents reads it. For example,
     * getFragment(5) makes rows open the detail screens.
     */
    public static Fragment getFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CommentsGoldFragment fragment = new CommentsGoldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
