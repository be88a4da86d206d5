/*
 * Shows a paged ranking list of answer results for one id, with a header that can show the current
 * user's score and rank. The id and a status flag arrive in the launch extras. loadData fetches
 * page one, fills the header according to the flag and replaces the list contents. Each scroll to
 * the end fetches the next page and appends it. The page counter is the state shared by the two
 * requests, and loadData resets it to one.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * Registers itself as its own list's loading listener, so the list calls onLoadMore when the user
 * scrolls to the bottom.
 */
public class AnswerListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_answer_list_ranking_list)
    XRecyclerView rvAnswerListRankingList;
    @BindView(R.id.tv_answer_list_top_empty)
    TextView tvAnswerListTopEmpty;
    @BindView(R.id.tv_answer_list_top_ranking)
    TextView tvAnswerListTopRanking;
    @BindView(R.id.tv_answer_list_top_fraction)
    TextView tvAnswerListTopFraction;
    @BindView(R.id.ll_answer_list_top_content)
    LinearLayout llAnswerListTopContent;

    /**
     * Number of the page most recently requested; it starts at 1 to match the first request.
     */
    private int page = 1;
    private AnswerListAdapter adapter;
    /**
     * Both default to empty strings so they are non-null before the extras are read; the request
     * id and the header branch depend on them.
     */
    private String id = "";
    private String is_answer = "";


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only a type extra of exactly "1" shows the score header; any other value, including a
        // missing one, takes the empty-header branch later.
        id = extras.getString("id");
        is_answer = extras.getString("type");//根据这个状态值，来显示自己答题的分数和排名信息(1为有成绩，0为无成绩)
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        /**
         * 标题栏处理
         */
        {
            setGrayTitleShow();
            toolbarTitle.setText(getString(R.string.answer_ranking));
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The right-hand toolbar action is hidden on this screen.
            tvToolbarRight.setVisibility(View.GONE);
        }

        {
            rvAnswerListRankingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvAnswerListRankingList.setLoadingListener(this);
            // Pull-to-refresh is switched off, which is why onRefresh can stay empty; paging runs
            // only through load-more.
            rvAnswerListRankingList.setPullRefreshEnabled(false);
            adapter = new AnswerListAdapter(this);
            rvAnswerListRankingList.setAdapter(adapter);
        }
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes a reload start from the first page, even after several load-more
        // calls.
        page = 1;

        HttpPost.getStringData(this, ActivityApiPresent.GetChartsData(id,page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();

                // Parses the raw response into a VoteEntity; if parsing yields null, the loading
                // view has already been replaced and nothing else changes.
                VoteEntity entity = FastJsonTo.StringToObject(AnswerListActivity.this, data, VoteEntity.class);
                if (entity != null) {
                    if("1".equals(is_answer)){
                        tvAnswerListTopEmpty.setVisibility(View.GONE);
                        llAnswerListTopContent.setVisibility(View.VISIBLE);
                        // Missing values fall back to zeros. A sum mark of "85" shows as "85分" and
                        // an empty one as "0分"; a charts number of "12" shows as "#12" and an
                        // empty one as "#0".
                        if(!TextUtils.isEmpty(entity.getSum_mark())){
                            tvAnswerListTopFraction.setText(entity.getSum_mark()+"分");
                        } else {
                            tvAnswerListTopFraction.setText("0分");
                        }
                        if(!TextUtils.isEmpty(entity.getCharts_no())){
                            tvAnswerListTopRanking.setText("#"+entity.getCharts_no());
                        } else {
                            tvAnswerListTopRanking.setText("#0");
                        }
                    } else {
                        tvAnswerListTopEmpty.setVisibility(View.VISIBLE);
                        llAnswerListTopContent.setVisibility(View.GONE);
                    }
                    // The list is replaced only when the first page has rows; an empty first page
                    // leaves whatever the adapter already holds.
                    if (entity.getChartsData() != null && entity.getChartsData().size() > 0) {
                        adapter.setData(entity.getChartsData());
                    }
                }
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
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and rolled back when the request fails,
        // so a retry asks for the same page again.
        page++;
        // Requests the incremented page with the same id; before does nothing here, so no loading
        // view covers the list.
        HttpPost.getStringData(this, ActivityApiPresent.GetChartsData(id,page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                VoteEntity entity = FastJsonTo.StringToObject(AnswerListActivity.this, data, VoteEntity.class);
                if (entity != null) {
                    // A page with rows is appended and ends the load-more indicator; an empty page
                    // tells the list there is no more data.
                    if (entity.getChartsData() != null && entity.getChartsData().size() > 0) {
                        adapter.addData(entity.getChartsData());
                        rvAnswerListRankingList.loadMoreComplete();
                    } else {
                        rvAnswerListRankingList.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // On failure the message appears as a short toast and the load-more indicator is
                // ended, so the user can scroll again to retry.
                ToastUtil.showShort(AnswerListActivity.this, msg);
                page--;
                rvAnswerListRankingList.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
