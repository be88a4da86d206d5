/*
 * Shows one vote activity as a scrolling candidate list, with a header holding the article and
 * rules and a footer holding the vote and results buttons. getBundleExtras stores the activity id,
 * loadData fetches the vote info, and setData fills the header, the footer and the shared
 * optionList that the adapter draws. Tapping a row flips the ifChoose flags in optionList, and
 * single-choice mode clears the other rows. The vote button sends the ids of the chosen options;
 * after a "success" reply, refreshList fetches the info again without the loading screen and runs
 * setData once more.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.dialog.VoteInfoDialog;
import com.example.microcampus.entity.ActivitiesVoteEntity;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesVote1Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_activities_vote)
    XRecyclerView recyclerViewActivitiesVote;//投票列表


    /**
     * The header and footer views carry no binding annotations; initViewsAndEvents looks them up
     * in the inflated header and footer, so they stay null until it runs.
     */
    TextView tvVotingTopTitle;//文章标题
    TextView tvVotingTopSchoolName;//学校名称
    TextView tvVotingTopAddDate;//发布时间
    TextView tvVotingTopScanNum;//查看人数
    ImageView ivVotingTopPic;//文章封面
    LinearLayout llActivitiesContent;
    MyWebView wbActivitiesVote;
    MyWebView wbActivitiesVoteShowAll;
    LinearLayout llClickShowMoreContent;//文章
    TextView tvClickShowMoreContent;//文章详情2
    ImageView ivClickShowMoreContent;//图片
    TextView tvActivitiesVote;//投票规则 2
    TextView tvActivitiesVoteTitle;//投票列表标题
    LinearLayout llClickShowMoreRule;
    TextView tvClickShowMoreRule;//展开规则 2
    ImageView ivClickShowMoreRule;//图片

    TextView tvVoteSeeWinning;//查看中奖名单
    TextView tvVoteConfirm;//投票

    private ActivitiesVoteAdapter adapter;
    /**
     * Stays empty only when no extras arrive; a bundle without an "id" key sets it to null.
     */
    private String activityId = "";
    /**
     * These two flags hold the expanded state of the content block and the rules text; onClick
     * reads and flips them.
     */
    private boolean isShowMoreContent = false;
    private boolean isShowMoreRule = false;
    private VoteInfoDialog dialog;
    /**
     * Line count of the rules text, measured after layout in setData and used as maxLines when the
     * rules expand; it holds 2 until that measurement runs.
     */
    private int ruleTextCount = 2;
    private List<VoteUserEntity> optionList = new ArrayList<>();//投票人列表
    /**
     * Copied from the server in setData; 1 means rows toggle on their own, any other value means
     * single choice.
     */
    private int is_muit = 0;//是否多选

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activities_vote1;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            activityId = extras.getString("id");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("投票");
        recyclerViewActivitiesVote.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewActivitiesVote.setPullRefreshEnabled(false);
        recyclerViewActivitiesVote.setLoadingMoreEnabled(true);
        // Inflated with no parent; the list then takes the header and footer as its own extra
        // rows.
        View headView = View.inflate(this, R.layout.activity_activities_vote1_top, null);
        View footView = View.inflate(this, R.layout.activity_activities_vote1_bottom, null);
        recyclerViewActivitiesVote.addHeaderView(headView);
        recyclerViewActivitiesVote.setFootView(footView);
        recyclerViewActivitiesVote.setFootViewShow();

        tvVotingTopTitle = ButterKnife.findById(headView, R.id.tv_voting_top_title);
        tvVotingTopSchoolName = ButterKnife.findById(headView, R.id.tv_voting_top_school_name);
        tvVotingTopAddDate = ButterKnife.findById(headView, R.id.tv_voting_top_add_date);
        tvVotingTopScanNum = ButterKnife.findById(headView, R.id.tv_voting_top_scan_num);
        ivVotingTopPic = ButterKnife.findById(headView, R.id.iv_voting_top_pic);
        llActivitiesContent = ButterKnife.findById(headView, R.id.ll_activities_content);
        wbActivitiesVote = ButterKnife.findById(headView, R.id.wb_activities_vote);
        wbActivitiesVoteShowAll = ButterKnife.findById(headView, R.id.wb_activities_vote_showAll);
        llClickShowMoreContent = ButterKnife.findById(headView, R.id.ll_click_showMore_content);
        tvClickShowMoreContent = ButterKnife.findById(headView, R.id.tv_click_showMore_content);
        ivClickShowMoreContent = ButterKnife.findById(headView, R.id.iv_click_showMore_content);
        tvActivitiesVote = ButterKnife.findById(headView, R.id.tv_activities_vote);
        tvActivitiesVoteTitle = ButterKnife.findById(headView, R.id.tv_activities_vote_title);
        llClickShowMoreRule = ButterKnife.findById(headView, R.id.ll_click_showMore_rule);
        tvClickShowMoreRule = ButterKnife.findById(headView, R.id.tv_click_showMore_rule);
        ivClickShowMoreRule = ButterKnife.findById(headView, R.id.iv_click_showMore_rule);

        tvVoteSeeWinning = ButterKnife.findById(footView, R.id.tv_vote_see_winning);
        tvVoteConfirm = ButterKnife.findById(footView, R.id.tv_vote_confirm);

        llClickShowMoreContent.setOnClickListener(this);
        llClickShowMoreRule.setOnClickListener(this);
        tvVoteConfirm.setOnClickListener(this);

        // One dialog, built once and reused for the detail view of every option.
        dialog = new VoteInfoDialog(this);
        // The rules start collapsed at 4 lines, which matches isShowMoreRule starting false.
        tvActivitiesVote.setMaxLines(4);
        adapter = new ActivitiesVoteAdapter();//列表
        recyclerViewActivitiesVote.setAdapter(adapter);

        tvVoteSeeWinning.setOnClickListener(this);

        adapter.setOnClickListener(new ActivitiesVoteAdapter.onClickListener() {
            @Override
            public void onClick(int i) {
                // The adapter's canVote flag mirrors is_can_click == 1, so taps change nothing once
                // voting is closed.
                if (adapter.canVote()) {
                    // Multi-choice flips only the tapped row, so tapping row 2 twice leaves it
                    // unchosen. Single choice clears every row and then sets the tapped one, so
                    // exactly one stays chosen, and tapping it again keeps it chosen.
                    if (1 == is_muit) {
                        if (optionList.get(i).isIfChoose()) {
                            optionList.get(i).setIfChoose(false);
                        } else {
                            optionList.get(i).setIfChoose(true);
                        }
                    } else {
                        for (int j = 0; j < optionList.size(); j++) {
                            optionList.get(j).setIfChoose(false);
                        }
                        optionList.get(i).setIfChoose(true);
                    }

                    // The whole list is redrawn because in single-choice mode a tap can change two
                    // rows.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowDetail(int i) {
                // Options marked "1" as video open the player with their video_url; all others
                // show the info dialog.
                if ("1".equals(optionList.get(i).getIs_video())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", optionList.get(i).getVideo_url());
                    readyGo(VideoPlayerActivity.class, bundle);
                } else if (dialog != null) {
                    dialog.showDialog(optionList.get(i));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity over the four views that registered this listener in
        // initViewsAndEvents.
        if (v == llClickShowMoreContent) {
            // Swaps the short content block for the full web view instead of resizing one view,
            // and updates the label and arrow to match.
            if (isShowMoreContent) {
                llActivitiesContent.setVisibility(View.VISIBLE);
                wbActivitiesVoteShowAll.setVisibility(View.GONE);
                isShowMoreContent = false;
                tvClickShowMoreContent.setText("展开更多详情");
                ivClickShowMoreContent.setImageResource(R.mipmap.arrow_down);
            } else {
                llActivitiesContent.setVisibility(View.GONE);
                wbActivitiesVoteShowAll.setVisibility(View.VISIBLE);
                isShowMoreContent = true;
                tvClickShowMoreContent.setText("收起更多详情");
                ivClickShowMoreContent.setImageResource(R.mipmap.arrow_up);
            }
        } else if (v == llClickShowMoreRule) {
            if (isShowMoreRule) {
                tvActivitiesVote.setMaxLines(4);
                isShowMoreRule = false;
                tvClickShowMoreRule.setText("展开更多详情");
                ivClickShowMoreRule.setImageResource(R.mipmap.arrow_down);
            } else {
                // Expanding uses the measured line count; for example, a 7-line rule goes from 4
                // to 7 visible lines.
                tvActivitiesVote.setMaxLines(ruleTextCount);
                isShowMoreRule = true;
                tvClickShowMoreRule.setText("收起更多详情");
                ivClickShowMoreRule.setImageResource(R.mipmap.arrow_up);
            }
        } else if (v == tvVoteSeeWinning) {
            Bundle bundle = new Bundle();
            bundle.putString("id", activityId);
            readyGo(VotingResultsActivity.class, bundle);
        } else if (v == tvVoteConfirm) {
            // getChoose builds a new list on each call and never returns null, so the size check
            // alone decides between voting and the toast.
            if (getChoose() != null && getChoose().size() > 0) {
                vote();
            } else {
                ToastUtil.showShort(this, "请选择投票人");
            }
        }
    }

    @Override
    protected void loadData() {
        // The first load drives the page's loading and error states; refreshList repeats the same
        // request without them.
        HttpPost.getStringData(this, ActivityApiPresent.GetVoteInfo(activityId), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Parses the "info" part of the reply; a null result leaves the page as it was.
                ActivitiesVoteEntity entity = FastJsonTo.StringToObject(ActivitiesVote1Activity.this, data, ActivitiesVoteEntity.class, "info");
                if (entity != null) {
                    setData(entity);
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

    /**
     * Collects the ids of the chosen options in list order; the list is empty when none are
     * chosen.
     */
    private List<String> getChoose() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).isIfChoose()) {
                list.add(optionList.get(i).getId());
            }
        }
        return list;
    }

    private void vote() {
        // The chosen ids go as one JSON array string, for example ["3","7"] for two chosen
        // options.
        HttpPost.getDataDialog(this, ActivityApiPresent.AddVoteInfo(activityId, JSON.toJSONString(getChoose())), new SuccessListenter() {
            @Override
            public void success(String data) {
                String string = FastJsonTo.StringToObject(ActivitiesVote1Activity.this, data, String.class);
                // Only a parsed reply equal to "success" counts; any other value, null included,
                // shows the failure toast.
                if ("success".equals(string)) {
                    ToastUtil.showShort(ActivitiesVote1Activity.this, "投票成功");
                    refreshList();
                } else {
                    ToastUtil.showShort(ActivitiesVote1Activity.this, "投票失败");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ActivitiesVote1Activity.this, msg);
            }
        });
    }

    /**
     * Re-fetches the vote info after a vote. The empty before() and the toast on failure keep the
     * current page on screen.
     */
    private void refreshList() {
        HttpPost.getStringData(this, ActivityApiPresent.GetVoteInfo(activityId), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                ActivitiesVoteEntity entity = FastJsonTo.StringToObject(ActivitiesVote1Activity.this, data, ActivitiesVoteEntity.class, "info");
                if (entity != null) {
                    setData(entity);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ActivitiesVote1Activity.this, msg);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Runs after every load. It overwrites the header, the footer and the options, but only when
     * the reply has a non-empty option list.
     */
    private void setData(ActivitiesVoteEntity entity) {//设置数据
        is_muit = entity.getIs_vote_muit();//是否多选（1：是 其他为否）
        if (!TextUtils.isEmpty(entity.getTitle())) {//标题
            tvVotingTopTitle.setText(entity.getTitle());
        } else {
            tvVotingTopTitle.setText("");
        }
        if (!TextUtils.isEmpty(entity.getSchool_name())) {//学校名
            tvVotingTopSchoolName.setText(entity.getSchool_name());
        } else {
            tvVotingTopSchoolName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getAdd_date())) {//发布时间
            tvVotingTopAddDate.setText(entity.getAdd_date());
        } else {
            tvVotingTopAddDate.setText("");
        }
        // getNumToK formats the view count for display.
        tvVotingTopScanNum.setText(TextUtil.getNumToK(entity.getScan_num()));//查看人数

        // The cover is as wide as the screen and two thirds as tall; a 1080px-wide screen gives
        // 720px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 2 / 3);
        ivVotingTopPic.setLayoutParams(params);
        ILFactory.getLoader().loadNet(ivVotingTopPic, entity.getImg(), null);
        // Both web views get the same HTML; empty content leaves them holding whatever they showed
        // before.
        if (!TextUtils.isEmpty(entity.getContent())) {//文章内容
            showWebView(entity.getContent());
            showWebViewAll(entity.getContent());
        }
        if (!TextUtils.isEmpty(entity.getVote_rule())) {//投票规则
            tvActivitiesVote.setText(entity.getVote_rule());
        } else {
            tvActivitiesVote.setText("");
        }
        // post waits until the text has been laid out, because getLineCount reads 0 before layout.
        tvActivitiesVote.post(new Runnable() {
            @Override
            public void run() {
                ruleTextCount = tvActivitiesVote.getLineCount();//该控件总共有几行
            }
        });
        if (!TextUtils.isEmpty(entity.getVote_item_title())) {//投票列表标题
            tvActivitiesVoteTitle.setText(entity.getVote_item_title());
        } else {
            tvActivitiesVoteTitle.setVisibility(View.GONE);
        }
        // Only 0 greys out and disables the button. The adapter allows row taps only when the
        // value is 1.
        if (entity.getIs_can_click() == 0) {
            tvVoteConfirm.setClickable(false);
            tvVoteConfirm.setBackgroundResource(R.drawable.bg_gray_corner_3);
            tvVoteConfirm.setTextColor(getResources().getColor(R.color.main_black_9));
        } else {
            tvVoteConfirm.setClickable(true);
            tvVoteConfirm.setBackgroundResource(R.drawable.bg_red_corner_3);
            tvVoteConfirm.setTextColor(getResources().getColor(R.color.main_white));
        }
        tvVoteConfirm.setText(entity.getButton_name());
        // A null or empty option list leaves optionList and the adapter as they were after the
        // previous load.
        if (entity.getVote_by_user() != null && entity.getVote_by_user().size() > 0) {
            // Clearing and refilling keeps the same list instance that the adapter and the click
            // handlers hold.
            optionList.clear();
            optionList.addAll(entity.getVote_by_user());
            adapter.setOptionList(optionList);
            if (1 == is_muit) {
                adapter.setIs_muit(true);
            } else {
                adapter.setIs_muit(false);
            }
            if (1 == entity.getIs_can_click()) {//是否可以投票  1=可以
                adapter.setCanVote(true);
            } else {
                adapter.setCanVote(false);
            }
            // checkedSpec lists ids the user already voted for; matching options are marked both
            // chosen and voted. They are the same objects just added to optionList, so the adapter
            // shows the marks.
            if (entity.getCheckedSpec() != null && entity.getCheckedSpec().size() > 0) {//已选
                for (int i = 0; i < entity.getCheckedSpec().size(); i++) {
                    for (int j = 0; j < entity.getVote_by_user().size(); j++) {
                        if (entity.getCheckedSpec().get(i).equals(entity.getVote_by_user().get(j).getId())) {
                            entity.getVote_by_user().get(j).setIfChoose(true);
                            entity.getVote_by_user().get(j).setIfVote(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void showWebView(String data) {//显示文本
        // Loads the wrapped HTML with no base URL, then sets zoom, JavaScript and single-column
        // layout on this view.
        wbActivitiesVote.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
        wbActivitiesVote.getSettings().setAppCacheEnabled(true); //设置适应Html5一些方法
        wbActivitiesVote.getSettings().setJavaScriptEnabled(true);//设置js可用
        wbActivitiesVote.getSettings().setDisplayZoomControls(false);  //隐藏webview缩放按钮
        wbActivitiesVote.getSettings().setSupportZoom(true); // 支持缩放
        wbActivitiesVote.getSettings().setBuiltInZoomControls(true);//设置是否支持变焦
        wbActivitiesVote.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        wbActivitiesVote.requestFocus();
        wbActivitiesVote.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Same loading and settings as showWebView, but for the full-length view that the content
     * toggle reveals.
     */
    private void showWebViewAll(String data) {//显示文本
        wbActivitiesVoteShowAll.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
        wbActivitiesVoteShowAll.getSettings().setAppCacheEnabled(true); //设置适应Html5一些方法
        wbActivitiesVoteShowAll.getSettings().setJavaScriptEnabled(true);//设置js可用
        wbActivitiesVoteShowAll.getSettings().setDisplayZoomControls(false);  //隐藏webview缩放按钮
        wbActivitiesVoteShowAll.getSettings().setSupportZoom(true); // 支持缩放
        wbActivitiesVoteShowAll.getSettings().setBuiltInZoomControls(true);//设置是否支持变焦
        wbActivitiesVoteShowAll.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        wbActivitiesVoteShowAll.requestFocus();
        wbActivitiesVoteShowAll.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Wraps the HTML fragment in a page with a fixed-scale viewport and an img rule that limits
     * images to the page width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;

    }
}
