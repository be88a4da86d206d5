/*
 * Shows the details of one quiz item fetched by the id from the extras, and leads on to the
 * questions, history-score and ranking screens. loadData requests the item, parses it into
 * voteEntity and fills the header, both HTML views and the question summary. It then sets the
 * start button's label, color and clickability from is_end and is_outtime. EventBus events trigger
 * either a reload that may then open the questions screen (flag "1") or a quiet refresh (flag
 * "2"). Registration happens in initViewsAndEvents and is undone in onDestroy.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick serves the back arrow, the right toolbar text, the start button, the ranking button
 * and the expand row, telling them apart by reference.
 */
public class AnswerActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Container of the abbreviated content; it is hidden while the full web view is shown and
     * shown again on collapse.
     */
    RelativeLayout rlActivitiesAnswer;

    /**
     *HTML内容显示
     */
    MyWebView wbAnswerAnswer,wbAnswerAnswerShowAll;

    TextView tvVotingTopAddDate,tvVotingTopScanNum,tvVotingTopSchoolName,tvVotingTopTitle,
            tvAnswerSeeRanking,tvAnswerConfirmAnswer,tvAnswerQuestionsTime,tvAnswerQuestionsNum,tvAnswerQuestionsStandard,
            tvAnswerShowMoreContent;

    ImageView ivVotingTopPic,ivAnswerShowMoreContent;

    /**
     * Tappable row that switches between the abbreviated and the full content; its label and arrow
     * icon follow isShowMoreContent.
     */
    LinearLayout llAnswerShowMoreContent;

    /**
     * Key for every info request and passed to each launched screen; it stays empty until
     * getBundleExtras runs, and becomes null if the extras have no "id" entry.
     */
    private String id = "";
    /**
     * Flipped only by taps on the expand row in onClick, so the first tap expands.
     */
    private boolean isShowMoreContent = false;//默认是缩略显示
    /**
     * Replaced by every successful response, with null when parsing yields nothing, so the start
     * and ranking buttons stop acting until a later parse succeeds.
     */
    private VoteEntity voteEntity=null;
    /**
     * Set only by a flag "1" event; the next loadData response consumes it and, if parsing
     * succeeds, opens the questions screen or shows the limit toast.
     */
    private boolean startAfterLoad = false;
    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Registered here and unregistered in onDestroy; without that pairing the bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(AnswerActivity.this);
        toolbarTitle.setText("答题");
        tvToolbarRight.setText("历史成绩");
        tvToolbarRight.setVisibility(View.VISIBLE);
        // Setting a click listener also makes each of these views clickable; the start button's
        // clickability is set again after every load.
        tvToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        tvAnswerConfirmAnswer.setOnClickListener(this);
        tvAnswerSeeRanking.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivVotingTopPic.getLayoutParams();
        // Height is two thirds of the screen width, with the integer division done first: a width
        // of 1080 px gives 360*2 = 720, and a width of 1081 also gives 720.
        layoutParams.height = (ScreenUtil.getScreenWidth()/3)*2;
        ivVotingTopPic.setLayoutParams(layoutParams);
        llAnswerShowMoreContent.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The before callback shows the loading state, success shows the content and fills the
        // views, and fail shows the error text.
        HttpPost.getStringData(AnswerActivity.this, ActivityApiPresent.GetQuestionInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // The flag is copied and cleared before parsing, so each launch request is used by
                // one response only, even when parsing returns null.
                boolean start = startAfterLoad;
                startAfterLoad = false;
                voteEntity = FastJsonTo.StringToObject(AnswerActivity.this,data,VoteEntity.class,"campusinfo");
                if (voteEntity!=null) {

                    if (!TextUtils.isEmpty(voteEntity.getTitle())) {
                        tvVotingTopTitle.setText(voteEntity.getTitle());
                    } else {
                        tvVotingTopTitle.setText("");
                    }
                    if (!TextUtils.isEmpty(voteEntity.getSchool_name())) {
                        tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                        tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                    } else {
                        tvVotingTopSchoolName.setText("");
                        tvVotingTopSchoolName.setVisibility(View.GONE);
                    }
                    // The scan count is written on every non-null parse, formatted by
                    // TextUtil.getNumToK.
                    tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
                    if (!TextUtils.isEmpty(voteEntity.getTime())) {
                        tvVotingTopAddDate.setText(voteEntity.getTime());
                    } else {
                        tvVotingTopAddDate.setText("");
                    }
                    // An empty content leaves both web views showing whatever they last loaded;
                    // the same HTML goes to both the short and the full view.
                    if (!TextUtils.isEmpty(voteEntity.getContent())) {
                        showWebView(voteEntity.getContent());
                        showWebViewMoreInfo(voteEntity.getContent());
                    }
                    // Each optional text hides its view when empty; for example, a qnum of "10"
                    // shows the count label with 10 placed between its prefix and suffix.
                    if (!TextUtils.isEmpty(voteEntity.getQnum())) {
                        tvAnswerQuestionsNum.setVisibility(View.VISIBLE);
                        tvAnswerQuestionsNum.setText("考题数量："+voteEntity.getQnum()+"题");
                    } else {
                        tvAnswerQuestionsNum.setText("");
                        tvAnswerQuestionsNum.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(voteEntity.getQtime())) {
                        tvAnswerQuestionsTime.setVisibility(View.VISIBLE);
                        tvAnswerQuestionsTime.setText("考试时间："+voteEntity.getQtime()+"分钟");
                    } else {
                        tvAnswerQuestionsTime.setVisibility(View.GONE);
                        tvAnswerQuestionsTime.setText("");
                    }
                    if (!TextUtils.isEmpty(voteEntity.getDescription())) {
                        tvAnswerQuestionsStandard.setVisibility(View.VISIBLE);
                        tvAnswerQuestionsStandard.setText(voteEntity.getDescription());
                    } else {
                        tvAnswerQuestionsStandard.setVisibility(View.GONE);
                        tvAnswerQuestionsStandard.setText("");
                    }
                    ILFactory.getLoader().loadNet(ivVotingTopPic, voteEntity.getImg(), null);
                    // Button state: is_end "0" with is_outtime "0" enables the orange button.
                    // is_end "0" with any other is_outtime grays it out. is_end "1" grays it out
                    // and hides ranking. Any other is_end, null included, gives the "活动结束" label
                    // with ranking visible.
                    if ("0".equals(voteEntity.getIs_end())){// 活动没结束
                        if ("0".equals(voteEntity.getIs_outtime())) {
                            tvAnswerConfirmAnswer.setText("开始答题");
                            tvAnswerConfirmAnswer.setClickable(true);
                            tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                            tvAnswerConfirmAnswer.setClickable(true);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_orange_circle_edge);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                        } else {
                            tvAnswerConfirmAnswer.setText("答题结束");
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                        }
                    } else if ("1".equals(voteEntity.getIs_end())){
                        tvAnswerConfirmAnswer.setText("未开始答题");
                        tvAnswerConfirmAnswer.setClickable(false);
                        tvAnswerSeeRanking.setVisibility(View.GONE);
                        tvAnswerConfirmAnswer.setClickable(false);
                        tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                        tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                    } else{
                        tvAnswerConfirmAnswer.setText("活动结束");
                        tvAnswerConfirmAnswer.setClickable(false);
                        tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                        tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                        tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                    }
                    // The choice below reads the freshly loaded voteEntity: an is_outtime of "1"
                    // shows a toast instead of opening QuestionsActivity, and any other value opens
                    // it with the id and the question time.
                    if (start) {
                        if ("1".equals(voteEntity.getIs_outtime())) {
                            ToastUtil.showShort(AnswerActivity.this, "答题次数已达上线");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("time", voteEntity.getQtime());
                            readyGo(QuestionsActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void fail(String data) {
                // Clearing the flag here keeps a failed request from turning a later ordinary
                // reload into a launch.
                startAfterLoad = false;
                showError(data);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Runs on the main thread whatever thread posted the event, so it can touch views and call
     * loadData directly; flags other than "1" and "2", and null, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoadData(AnswerEventBus bus) {
        if ("1".equals(bus.getFlag())) {
            // Set before the request starts; whichever loadData response arrives next consumes it,
            // including one already in flight.
            startAfterLoad = true;
            loadData();
        }else if ("2".equals(bus.getFlag())){
            // Repeats the success rendering of loadData without the loading or success states and
            // without the launch step; a failure leaves the screen unchanged. A change to the
            // rendering has to be made in both places.
            HttpPost.getStringData(AnswerActivity.this, ActivityApiPresent.GetQuestionInfo(id), new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    voteEntity = FastJsonTo.StringToObject(AnswerActivity.this,data,VoteEntity.class,"campusinfo");
                    if (voteEntity!=null) {
                        if (!TextUtils.isEmpty(voteEntity.getTitle())) {
                            tvVotingTopTitle.setText(voteEntity.getTitle());
                        } else {
                            tvVotingTopTitle.setText("");
                        }
                        if (!TextUtils.isEmpty(voteEntity.getSchool_name())) {
                            tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                            tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                        } else {
                            tvVotingTopSchoolName.setText("");
                            tvVotingTopSchoolName.setVisibility(View.GONE);
                        }
                        tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
                        if (!TextUtils.isEmpty(voteEntity.getTime())) {
                            tvVotingTopAddDate.setText(voteEntity.getTime());
                        } else {
                            tvVotingTopAddDate.setText("");
                        }
                        if (!TextUtils.isEmpty(voteEntity.getContent())) {
                            showWebView(voteEntity.getContent());
                            showWebViewMoreInfo(voteEntity.getContent());
                        }
                        if (!TextUtils.isEmpty(voteEntity.getQnum())) {
                            tvAnswerQuestionsNum.setVisibility(View.VISIBLE);
                            tvAnswerQuestionsNum.setText("考题数量："+voteEntity.getQnum()+"题");
                        } else {
                            tvAnswerQuestionsNum.setText("");
                            tvAnswerQuestionsNum.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(voteEntity.getQtime())) {
                            tvAnswerQuestionsTime.setVisibility(View.VISIBLE);
                            tvAnswerQuestionsTime.setText("考试时间："+voteEntity.getQtime()+"分钟");
                        } else {
                            tvAnswerQuestionsTime.setVisibility(View.GONE);
                            tvAnswerQuestionsTime.setText("");
                        }
                        if (!TextUtils.isEmpty(voteEntity.getDescription())) {
                            tvAnswerQuestionsStandard.setVisibility(View.VISIBLE);
                            tvAnswerQuestionsStandard.setText(voteEntity.getDescription());
                        } else {
                            tvAnswerQuestionsStandard.setVisibility(View.GONE);
                            tvAnswerQuestionsStandard.setText("");
                        }
                        ILFactory.getLoader().loadNet(ivVotingTopPic, voteEntity.getImg(), null);
                        if ("0".equals(voteEntity.getIs_end())){// 活动没结束
                            if ("0".equals(voteEntity.getIs_outtime())) {
                                tvAnswerConfirmAnswer.setText("开始答题");
                                tvAnswerConfirmAnswer.setClickable(true);
                                tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                                tvAnswerConfirmAnswer.setClickable(true);
                                tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_orange_circle_edge);
                                tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                            } else {
                                tvAnswerConfirmAnswer.setText("答题结束");
                                tvAnswerConfirmAnswer.setClickable(false);
                                tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                                tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                                tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                            }
                        } else if ("1".equals(voteEntity.getIs_end())){
                            tvAnswerConfirmAnswer.setText("未开始答题");
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerSeeRanking.setVisibility(View.GONE);
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                        } else{
                            tvAnswerConfirmAnswer.setText("活动结束");
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                            tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void fail(String data) {

                }

                @Override
                public void before() {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
       // Views are matched by reference in this order; when voteEntity is null the start button
       // falls through every later test and matches none of them.
       if (v==toolbarBack){
           finish();
       }else if (v==tvAnswerConfirmAnswer && voteEntity!=null){
           Bundle bundle = new Bundle();
           bundle.putString("id",id);
           // This acts only once a successful load has filled voteEntity; before that a tap does
           // nothing.
           bundle.putString("time",voteEntity.getQtime());
           readyGo(QuestionsActivity.class,bundle);
       }else if (v==tvToolbarRight){
           Bundle bundle = new Bundle();
           bundle.putString("id",id);
           readyGo(AnswerMarkActivity.class,bundle);
       }else if (v==tvAnswerSeeRanking){
           // Ranking opens only after a load has succeeded with a non-empty is_answer, which is
           // passed on as "type".
           if (voteEntity!=null && !TextUtils.isEmpty(voteEntity.getIs_answer())){
               Bundle bundle = new Bundle();
               bundle.putString("id",id);
               bundle.putString("type",voteEntity.getIs_answer());
               readyGo(AnswerListActivity.class,bundle);
           }
       }else if (v==llAnswerShowMoreContent){
           // 点击收起
           if (isShowMoreContent) {
               rlActivitiesAnswer.setVisibility(View.VISIBLE);
               wbAnswerAnswerShowAll.setVisibility(View.GONE);
               isShowMoreContent = false;
               tvAnswerShowMoreContent.setText("展开更多详情");
               ivAnswerShowMoreContent.setImageResource(R.mipmap.arrow_down);
           } else { // 点击更多详情
               rlActivitiesAnswer.setVisibility(View.GONE);
               wbAnswerAnswerShowAll.setVisibility(View.VISIBLE);
               isShowMoreContent = true;
               tvAnswerShowMoreContent.setText("收起更多详情");
               ivAnswerShowMoreContent.setImageResource(R.mipmap.arrow_up);
           }
       }
    }
    /**
     * 便携的打开WebView
     */
    private void showWebView(String content) {
        // The null base URL gives relative references in the content no site to resolve against;
        // the settings below are applied again on every call.
        wbAnswerAnswer.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        wbAnswerAnswer.getSettings().setAppCacheEnabled(true);
        wbAnswerAnswer.getSettings().setJavaScriptEnabled(true);
        wbAnswerAnswer.getSettings().setDisplayZoomControls(false);
        wbAnswerAnswer.getSettings().setSupportZoom(true);
        wbAnswerAnswer.getSettings().setBuiltInZoomControls(true);
        wbAnswerAnswer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbAnswerAnswer.requestFocus();
        wbAnswerAnswer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }
    /**
     * 便携的打开WebView
     */
    private void showWebViewMoreInfo(String content) {
        // Same setup as showWebView, for the full-length view that the expand row reveals.
        wbAnswerAnswerShowAll.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        wbAnswerAnswerShowAll.getSettings().setAppCacheEnabled(true);
        wbAnswerAnswerShowAll.getSettings().setJavaScriptEnabled(true);
        wbAnswerAnswerShowAll.getSettings().setDisplayZoomControls(false);
        wbAnswerAnswerShowAll.getSettings().setSupportZoom(true);
        wbAnswerAnswerShowAll.getSettings().setBuiltInZoomControls(true);
        wbAnswerAnswerShowAll.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbAnswerAnswerShowAll.requestFocus();
        wbAnswerAnswerShowAll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }
    private String getHtmlData(String bodyHTML) {
        // Wraps the body unescaped: a viewport fixed to the device width with user scaling off,
        // and images capped at the view width. For example, "<p>a</p>" becomes head + "<p>a</p>" +
        // end.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so events stop reaching this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(AnswerActivity.this);
    }
}
