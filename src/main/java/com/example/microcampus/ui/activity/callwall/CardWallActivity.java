/*
 * Shows the card wall as a paged list fetched from the server, with pull-to-refresh and load-more.
 * loadData does the first fetch and drives the full-screen loading, empty and error states.
 * onRefresh fetches page 1 again and stops the header spinner when it is done. onLoadMore appends
 * the next page to the list. The wallEntities list is the same instance the adapter reads, so each
 * change is made in place and then followed by notifyDataSetChanged. The add icon and each row's
 * report action start child screens for a result, and a RESULT_CODE reply reloads the list.
 */
package com.example.microcampus.ui.activity.callwall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.CardWallEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.microtopic.ReportActivity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片墙
 */
public class CardWallActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Assigned by CardWallActivity_ViewBinding, which looks up this id in the activity's layout.
     */
    @BindView(R.id.xRecyclerView_card_wall)
    XRecyclerView xRecyclerView;
    private CardWallAdapter adapter;
    /**
     * The adapter holds this exact instance, so it is cleared and filled in place and never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<CardWallEntity> wallEntities = new ArrayList<>();

    /**
     * Page last requested; loadData and onRefresh reset it to 1, and onLoadMore advances it before
     * each request.
     */
    private int page = 1;
    /**
     * Shared by both child launches (ReportActivity and ReleaseCardWallActivity), so a matching
     * reply from either one reloads the list.
     */
    private static int REQUEST_CODE = 0x0001;
    /**
     * ReleaseCardWallActivity passes its own constant of the same value (0x0002) to setResult, so
     * the two values must stay equal for a new post to refresh this list.
     */
    public static int RESULT_CODE = 0x0002;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_card_wall;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Sets up the shared title bar: visible, dark title text, an add-card icon on the right
        // and a black back arrow.
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setText(getString(R.string.card_wall));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.add_card);
        // Both title bar buttons route to onClick, which tells them apart by object identity.
        ivToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        toolbarBack.setImageResource(R.mipmap.back_black);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        // Passes the shared list by reference; see wallEntities.
        adapter = new CardWallAdapter(wallEntities);
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CardWallAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // The reported row's poster id and identity, the card id and type "1" go to
                // ReportActivity as string extras.
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", wallEntities.get(position).getAdd_user_id()); //添加名片着的id
                bundle.putString("TO_SEEPEOPLE_IDENTITY", wallEntities.get(position).getAdd_user_type()); //添加名片着的身份
                bundle.putString("t_id", wallEntities.get(position).getId());
                bundle.putString("type", "1");
                readyGoForResult(ReportActivity.class, REQUEST_CODE, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the reply is to REQUEST_CODE and carries RESULT_CODE; a back press or
        // any other result code leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {//刷新
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivToolbarRight) {
            readyGoForResult(ReleaseCardWallActivity.class, REQUEST_CODE);
        }

        // Not an else-branch: each check runs, but a view can match only one of them.
        if (v == toolbarBack) {
            finish();
        }
    }

    @Override
    protected void loadData() {
        // Resets paging and clears any earlier "no more" state, so load-more works again after an
        // earlier last page.
        page = 1;
        xRecyclerView.setNoMore(false);

        HttpPost.getStringData(this, ApplyApiPresent.getCardData(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // Clearing comes before parsing, so if the reply holds no cards, the list stays
                // empty behind the empty view instead of showing old rows.
                wallEntities.clear();
                adapter.notifyDataSetChanged();

                // Reads the card array stored under the "cardData" key; a null or empty result
                // counts as no data.
                List<CardWallEntity> list = FastJsonTo.StringToList(CardWallActivity.this, json, CardWallEntity.class, "cardData");
                if (list != null && list.size() > 0) {
                    wallEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                // Only this first load shows the full-screen loading view; refresh and load-more
                // leave before() empty and rely on the list's own header and footer indicators.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {//刷新数据
        // Refresh always goes back to page 1, so later load-more calls continue from page 2.
        page = 1;

        HttpPost.getStringData(this, ApplyApiPresent.getCardData(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                wallEntities.clear();
                adapter.notifyDataSetChanged();

                List<CardWallEntity> list = FastJsonTo.StringToList(CardWallActivity.this, json, CardWallEntity.class, "cardData");
                if (list != null && list.size() > 0) {
                    wallEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // Called on every success path, and again in fail, so the pull-to-refresh header
                // always stops spinning.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {// 加载更多
        // Incremented before the request and rolled back on failure, so a failed load retries
        // that page on the next attempt.
        page++;

        HttpPost.getStringData(this, ApplyApiPresent.getCardData(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {

                List<CardWallEntity> list = FastJsonTo.StringToList(CardWallActivity.this, json, CardWallEntity.class, "cardData");
                if (list != null && list.size() > 0) {
                    // A non-empty page is appended after the existing rows; for example, with 10
                    // rows loaded, a page of 10 makes 20.
                    wallEntities.addAll(list);
                    adapter.notifyDataSetChanged();

                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null or empty page marks the list as finished, so the footer stops asking
                    // for more until loadData resets the flag.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Failure rolls the page back and ends the footer spinner; no error is shown for a
                // failed next page.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }
}
