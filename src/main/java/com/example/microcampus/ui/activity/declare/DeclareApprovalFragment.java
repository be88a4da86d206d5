/*
 * Shows the declarations awaiting the current user's approval as a paged, pull-to-refresh list.
 * loadData and onRefresh both fetch page 1 and replace the list contents, loadData with a loading
 * state and onRefresh with the pull indicator; onLoadMore appends the next page. All three share
 * page and change list in place, and it is the same list the DeclareAdapter holds, so
 * notifyDataSetChanged is enough to redraw. Tapping a row opens DeclareDetailsActivity for a
 * result, and a result code of 2 reloads from page 1.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:待我审批Fragment
 */
public class DeclareApprovalFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_list)
    XRecyclerView xRecyclerView;
    private DeclareAdapter adapter;
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * Last page requested, counted from 1; loadData and onRefresh reset it to 1.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_initiated;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new DeclareAdapter(list);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // The details screen receives the entity's id and submitter name plus umflag "2";
                // request code 1 is matched in onActivityResult.
                bundle.putString("umflag", "2");
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        // Re-enables load-more that an earlier empty page switched off.
        xRecyclerView.setNoMore(false);
        // The second argument "2" is passed identically by onRefresh and onLoadMore, so all three
        // requests read the same list.
        HttpPost.getStringData(DeclareApprovalFragment.this, DeclareApiPresent.getDeclareList(page + "", "2", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<DeclareEntity> tem = FastJsonTo.StringToList(getActivity(), data, DeclareEntity.class, "declare_data");
                if (tem != null && tem.size() > 0) {
                    list.clear();
                    list.addAll(tem);
                    adapter.notifyDataSetChanged();
                } else {
                    // The empty view is shown without clearing list, so its previous rows stay in
                    // it.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {
                // before runs ahead of the request, so the loading view replaces whatever was
                // shown.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(DeclareApprovalFragment.this, DeclareApiPresent.getDeclareList(page + "", "2", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<DeclareEntity> tem = FastJsonTo.StringToList(getActivity(), data, DeclareEntity.class, "declare_data");
                if (tem != null && tem.size() > 0) {
                    list.clear();
                    list.addAll(tem);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called on both success and failure so the pull indicator
                // stops either way.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String data) {
                xRecyclerView.refreshComplete();
                showError(data);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request and lowered again if the request fails.
        page++;
        HttpPost.getStringData(DeclareApprovalFragment.this, DeclareApiPresent.getDeclareList(page + "", "2", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<DeclareEntity> tem = FastJsonTo.StringToList(getActivity(), data, DeclareEntity.class, "declare_data");
                if (tem != null && tem.size() > 0) {
                    list.addAll(tem);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page ends paging until a refresh or loadData resets setNoMore.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                page--;
                // loadMoreComplete lets the user pull again for the page that just failed; e.g. a
                // failed request for page 3 leaves page at 2 and the next pull asks for 3 again.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
