/*
 * Shows the user's own declarations in a paged list that supports pull-to-refresh and load-more,
 * and has a row that starts a new declaration. initViewsAndEvents sets up the list, its adapter
 * and the click handlers. loadData, onRefresh and onLoadMore all call the same declare-list
 * request with type "1" and blank filters. They differ only in the page number and in which
 * loading indicator they drive. The list field backs the adapter, so every reply is written into
 * it and followed by notifyDataSetChanged. When the detail screen returns result code 2, the list
 * reloads from page one.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own recycler loading listener and as the click listener for the initiate row.
 */
public class DeclareInitiatedFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.xRecyclerView_approval)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_leave_approval_initiate_leave)
    LinearLayout ll_initiate_leave;
    @BindView(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_leave_approval_initiate_leave)
    TextView tv_initiate_leave;
    /**
     * Created once and kept, so if the views are set up again the existing rows survive.
     */
    private DeclareAdapter adapter;
    /**
     * The adapter reads this same instance, so the list is changed only through clear and addAll,
     * never replaced.
     */
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * Page numbers start at 1. loadData and onRefresh reset this value, and onLoadMore advances
     * it.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_approval;
    }

    @Override
    protected void initViewsAndEvents() {
        // The empty-state block stays hidden until a load returns no items.
        ll_linearLayout.setVisibility(View.GONE);
        tv_initiate_leave.setText(getString(R.string.initiate_declare));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        if (adapter == null) {
            adapter = new DeclareAdapter(list);
        }
        xRecyclerView.setAdapter(adapter);
        ll_initiate_leave.setOnClickListener(this);

        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // The position indexes list directly, which is valid because the adapter was built
                // over that same list.
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // The detail screen receives the flag value "1" from this list; the filtered list
                // does not send it.
                bundle.putString("umflag", "1");
                // Request code 1 is the value onActivityResult checks before reloading.
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 reloads; any other result leaves the current rows in place.
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        // Turns load-more back on, so an earlier end-of-data state cannot block paging after a
        // reload.
        xRecyclerView.setNoMore(false);
        // The three empty strings fill the start-time, end-time and people slots that the filtered
        // list supplies.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                showSuccess();
                // The list is cleared only once the reply arrives, so old rows stay visible while
                // loading and stay in place if the request fails.
                list.clear();
                // Items are read from the "declare_data" array; a null or empty result takes the
                // empty-state branch.
                List<DeclareEntity> new_list = FastJsonTo.StringToList(getActivity(), success, DeclareEntity.class, "declare_data");
                if (new_list != null && new_list.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(new_list);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    // Notifies even when nothing was added, so the cleared list no longer shows
                    // stale rows.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                // Leaves the loading state before the toast, so the old list shows again after a
                // failure.
                showSuccess();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {
                // Only the first load shows the full loading page; refresh and load-more rely on
                // the recycler's own indicators.
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Matched by identity against the bound initiate row.
        if (v == ll_initiate_leave) {
            readyGo(DeclareInitiateActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                list.clear();
                List<DeclareEntity> new_list = FastJsonTo.StringToList(getActivity(), success, DeclareEntity.class, "declare_data");
                if (new_list != null && new_list.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(new_list);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    adapter.notifyDataSetChanged();
                }
                // Refresh is ended only after the list and empty state are updated; the fail
                // branch ends it too.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and rolled back on failure, so a failed load-more
        // requests the same page on the next attempt.
        page++;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<DeclareEntity> new_list = FastJsonTo.StringToList(getActivity(), success, DeclareEntity.class, "declare_data");
                // An empty page marks the end of the data, and load-more stays off until loadData
                // turns it back on.
                if (new_list != null && new_list.size() > 0) {
                    // New items are appended, so page 2 rows follow the page 1 rows already in the
                    // list.
                    list.addAll(new_list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView.loadMoreComplete();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {
            }
        });
    }
}
