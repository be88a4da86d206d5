/*
 * Shows a paged vote ranking in a pull-to-refresh list. loadData fetches page 1 behind a
 * full-screen loading state, onRefresh reloads page 1 quietly, and onLoadMore requests the next
 * page and appends it. The page counter and the entity list are shared by all three calls. The
 * adapter holds the same list object, so each change to list must be followed by
 * notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicRankingEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicRankingActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_newmusic_ranking_1)
    TextView tv1;
    @BindView(R.id.tv_newmusic_ranking_2)
    TextView tv2;
    @BindView(R.id.rl_newmusic_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView_newmusic_ranking)
    XRecyclerView recyclerViewRanking;
    @BindView(R.id.ll_newmusic_ranking_notData)
    LinearLayout llNotData;
    /**
     * Number of the last requested ranking page. It starts at 1, is reset by onRefresh, is raised
     * by onLoadMore, and is lowered again when that request fails.
     */
    private int page = 1;
    private NewMusicRankingAdapter adapter;
    /**
     * After setList, this is the very list the adapter draws from, so clearing or appending here
     * changes what the adapter shows.
     */
    private List<NewMusicRankingEntity> list = new ArrayList<>();


    /**
     * Returns true without setting a colour; the status bar is instead made transparent over
     * rlRanking in initViewsAndEvents.
     */
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_ranking;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        StatusBarUtil.setTransparentForImageView(this, rlRanking);
        // The font asset is loaded once and shared by both header texts.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/pangmen.ttf");
        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        recyclerViewRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerViewRanking.setLoadingListener(this);
        adapter = new NewMusicRankingAdapter(this);
        recyclerViewRanking.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, NewMusicApiPresent.GetUserChart(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                List<NewMusicRankingEntity> msg = FastJsonTo.StringToList(NewMusicRankingActivity.this, data, NewMusicRankingEntity.class, "info");
                // An empty or unparsable first page shows the no-data view and turns off
                // pull-to-refresh, so the user cannot refresh from the empty state. Any rows
                // already in list are left untouched.
                if (msg != null && msg.size() > 0) {
                    llNotData.setVisibility(View.GONE);
                    recyclerViewRanking.setPullRefreshEnabled(true);
                    list.clear();
                    list.addAll(msg);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    llNotData.setVisibility(View.VISIBLE);
                    recyclerViewRanking.setPullRefreshEnabled(false);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1. On an empty reply the current rows stay, and
        // refreshComplete is called on both success and failure to stop the refresh indicator.
        page = 1;
        HttpPost.getStringData(this, NewMusicApiPresent.GetUserChart(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                List<NewMusicRankingEntity> msg = FastJsonTo.StringToList(NewMusicRankingActivity.this, data, NewMusicRankingEntity.class, "info");
                if (msg != null && msg.size() > 0) {
                    list.clear();
                    list.addAll(msg);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
                recyclerViewRanking.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(NewMusicRankingActivity.this, msg);
                recyclerViewRanking.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request so the call asks for the next page; for
        // example, 1 becomes 2 after the first load.
        page++;
        HttpPost.getStringData(this, NewMusicApiPresent.GetUserChart(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                List<NewMusicRankingEntity> msg = FastJsonTo.StringToList(NewMusicRankingActivity.this, data, NewMusicRankingEntity.class, "info");
                if (msg != null && msg.size() > 0) {
                    list.addAll(msg);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // A non-empty page is appended and ends with loadMoreComplete. An empty page
                    // instead calls setNoMore(true) to mark that there are no more pages.
                    recyclerViewRanking.loadMoreComplete();
                } else {
                    recyclerViewRanking.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(NewMusicRankingActivity.this, msg);
                // Rolling the counter back makes the next load-more retry the same page. After a
                // failed request for page 2, page returns to 1, and the next attempt asks for 2
                // again.
                page--;
                recyclerViewRanking.loadMoreComplete();

            }
        });
    }
}
