/*
 * Shows the result of one vote. The id from the launch bundle goes into the vote result request,
 * and the reply fills a header with title, school, view count, date and picture. Once the vote has
 * ended, it also fills a list of voters drawn by VotingResultsAdapter. Before the end, that list
 * is hidden and an empty layout is shown instead. The request callbacks switch between the base
 * class's loading, success and error states.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

/**
 * 投票结果
 */
public class VotingResultsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_voting_top_title)
    TextView tvVotingTopTitle;
    @BindView(R.id.tv_voting_top_school_name)
    TextView tvVotingTopSchoolName;
    @BindView(R.id.tv_voting_top_add_date)
    TextView tvVotingTopAddDate;
    @BindView(R.id.tv_voting_top_scan_num)
    TextView tvVotingTopScanNum;
    @BindView(R.id.iv_voting_top_pic)
    ImageView ivVotingTopPic;
    @BindView(R.id.ll_voting_results_winners_empty)
    LinearLayout llVotingResultsWinnersEmpty;
    @BindView(R.id.rv_voting_results_list)
    RecyclerView rvVotingResultsList;

    private VotingResultsAdapter adapter;

    /**
     * loadData builds its request from this value, so getBundleExtras has to replace the empty
     * default first.
     */
    private String id = "";

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(getString(R.string.voting_results));
        toolbarBack.setOnClickListener(this);

        rvVotingResultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVotingResultsList.setHasFixedSize(true);
        // The list does not take nested scrolling itself, and setHasFixedSize above tells it item
        // changes do not alter its own size.
        rvVotingResultsList.setNestedScrollingEnabled(false);
        adapter = new VotingResultsAdapter(this);
        rvVotingResultsList.setAdapter(adapter);

        // The cast needs the picture's parent to be a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ivVotingTopPic.getLayoutParams();
        // Height is two thirds of the screen width, with the division done first in integer math:
        // a width of 1000 gives 333 * 2 = 666, not 667.
        mParams.height = ScreenUtil.getScreenWidth() / 3 * 2;
        ivVotingTopPic.setLayoutParams(mParams);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_voting_results;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.GetVoteResultList(id), new SuccessLoadingListenter() {
            @Override
            public void success(String info) {
                showSuccess();
                // Parses the object under the reply's info key. A null result leaves every view as
                // it was, though showSuccess has already run.
                VoteEntity entity = FastJsonTo.StringToObject(VotingResultsActivity.this, info, VoteEntity.class, "info");
                if (entity != null) {
                    // An empty title or date is set to "" and an empty school hides its view, so
                    // no stale text from a layout default remains.
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvVotingTopTitle.setText(entity.getTitle());
                    } else {
                        tvVotingTopTitle.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getSchool_name())) {
                        tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                        tvVotingTopSchoolName.setText(entity.getSchool_name());
                    } else {
                        tvVotingTopSchoolName.setVisibility(View.GONE);
                    }
                    // The view count goes through TextUtil.getNumToK before display.
                    tvVotingTopScanNum.setText(TextUtil.getNumToK(entity.getScan_num()));
                    if (!TextUtils.isEmpty(entity.getAdd_date())) {
                        tvVotingTopAddDate.setText(entity.getAdd_date());
                    } else {
                        tvVotingTopAddDate.setText("");
                    }
                    ILFactory.getLoader().loadNet(ivVotingTopPic, entity.getImg(), null);
                    // Only an is_end of exactly "1" counts as ended; any other value, null
                    // included, shows the empty layout instead of the list.
                    if ("1".equals(entity.getIs_end())) {
                        llVotingResultsWinnersEmpty.setVisibility(View.GONE);
                        rvVotingResultsList.setVisibility(View.VISIBLE);
                        // A null voter list leaves whatever rows the adapter held before.
                        if (entity.getVote_user() != null) {
                            adapter.setData(entity.getVote_user());
                        }
                    } else {
                        rvVotingResultsList.setVisibility(View.GONE);
                        llVotingResultsWinnersEmpty.setVisibility(View.VISIBLE);
                    }
                }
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
    protected void getBundleExtras(Bundle bundle) {
        // getString gives null when the id key is missing, and that null then replaces the empty
        // default.
        id = bundle.getString("id");
    }

    @Override
    public void onClick(View v) {
        // toolbarBack is the only view given this listener here, so any other click does nothing.
        if (v == toolbarBack)
            finish();
    }
}
