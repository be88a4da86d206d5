/*
 * Shows a five-column grid of the people attached to one notice, fetched from the server page by
 * page by notice id and category. getBundleExtras fills the notice id, count, label and category
 * that the title and every request depend on, so the extras must be read before the views are set
 * up. loadData, onRefresh and onLoadMore send the same request and differ only in how they move
 * the page number and report progress or failure. The activity owns the entry list and hands that
 * same ArrayList to the adapter, so clearing or appending to it changes what the grid shows once
 * it is notified.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.entity.UnConfirmedEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读or已读
 */
public class UnConfirmedActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_unconfirmed)
    XRecyclerView xRecycleViewUnConfirmed;
    private UnConfirmedAdapter adapter;
    /**
     * Label passed under "confirmOrRead"; it becomes the title text and decides the category.
     */
    private String confirmOrUnread;
    private int notice_id = 0;
    private int unConfirmNum = 0;
    /**
     * One-based page number. onRefresh resets it to 1, onLoadMore advances it, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private int pagesize = 50;
    /**
     * Set to 0 when the label contains 未 and to 1 otherwise; sent with every request.
     */
    private int category = 0;
    /**
     * Backing list shared by reference with the adapter through setList, so click positions index
     * the same entries the adapter draws.
     */
    private ArrayList<UnConfirmedEntity> list = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // The title shows the label followed by the count in parentheses, for example a count of 3
        // gives "label(3)".
        toolbarTitle.setText(confirmOrUnread + "(" + unConfirmNum + ")");
        xRecycleViewUnConfirmed.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new UnConfirmedAdapter();
        xRecycleViewUnConfirmed.setAdapter(adapter);
        xRecycleViewUnConfirmed.setLoadingListener(this);
        adapter.setOnClickListener(new UnConfirmedAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle mBundle = new Bundle();
                // The position comes from the adapter, so it indexes this list, which is the
                // adapter's own list object.
                mBundle.putString("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());
                mBundle.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getAdd_user_type());
                readyGo(DynamicStateActivity.class, mBundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load drives the full-page loading, success, empty and error states, unlike
        // refresh and load-more.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String response) {
                showSuccess();
                List<UnConfirmedEntity> list1 = FastJsonTo.StringToList(UnConfirmedActivity.this, response, UnConfirmedEntity.class, "list");
                if (list1 != null && list1.size() > 0) {
                    // Replace rather than append, because this is always page 1.
                    list.clear();
                    list.addAll(list1);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty or unparseable first page switches the whole screen to the empty
                    // state.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String errorCode) {
                showError(errorCode);
            }

        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            notice_id = extras.getInt("notice_id");
            unConfirmNum = extras.getInt("Num");
            confirmOrUnread = extras.getString("confirmOrRead");
            if (confirmOrUnread.contains("未")) {
                category = 0;
            } else {
                category = 1;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes a pull-to-refresh replace the grid with the first page.
        page = 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category), new SuccessLoadingListenter() {
            // Nothing happens here because the list header's own refresh indicator already shows
            // progress.
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
                List<UnConfirmedEntity> list1 = FastJsonTo.StringToList(UnConfirmedActivity.this, response, UnConfirmedEntity.class, "list");
                if (list1 != null && list1.size() > 0) {
                    list.clear();
                    list.addAll(list1);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called on every outcome so the header animation always stops.
                xRecycleViewUnConfirmed.refreshComplete();
            }

            @Override
            public void fail(String errorCode) {
                showError(errorCode);
                xRecycleViewUnConfirmed.refreshComplete();
            }

        });

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so after a first load on page 1 this asks for
        // page 2.
        page += 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassUnConfirmParam(notice_id, page, pagesize, category), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
                List<UnConfirmedEntity> list1 = FastJsonTo.StringToList(UnConfirmedActivity.this, response, UnConfirmedEntity.class, "list");
                if (list1 != null && list1.size() > 0) {
                    // Later pages are appended to what is already shown.
                    list.addAll(list1);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    xRecycleViewUnConfirmed.loadMoreComplete();
                } else {
                    // An empty page is taken as the end of the data, and the footer is switched to
                    // its no-more state.
                    xRecycleViewUnConfirmed.setNoMore(true);
                }
            }

            @Override
            public void fail(String errorCode) {
                // Rolling back makes the next load-more ask for the same page again: if page 2
                // fails, page returns to 1 and the next attempt requests 2.
                page -= 1;
                // A toast is used instead of the error page so the rows already loaded stay
                // visible.
                ToastUtil.showShort(UnConfirmedActivity.this, errorCode);
                xRecycleViewUnConfirmed.loadMoreComplete();
            }

        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_unconfirmed;
    }
}
