/*
 * Shows the result screen for one quiz. The quiz id arrives in the extras, and loadData fetches
 * the quiz details once. It fills the header (picture, title, school, view count, date) and, when
 * the user has answered, the score and time taken. The view fields are assigned from the layout by
 * AnswerMarkActivity_ViewBinding. The loaded VoteEntity is kept so the two buttons can pass its
 * answer user id and answer flag to the paper and ranking screens, and a 992 result from the paper
 * screen closes this one too.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AnswerMarkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the extras under "id"; it is sent in the detail request and passed on unchanged to
     * both follow-up screens.
     */
    private String id = "";//答题id

    /**
     * Stays null until a load succeeds and the body parses, and onClick checks it, so neither
     * button does anything before that.
     */
    private VoteEntity voteEntity = null;
    TextView tvVotingTopTitle;
    TextView tvVotingTopSchoolName;
    TextView tvVotingTopAddDate;
    TextView tvVotingTopScanNum;
    ImageView ivVotingTopPic;
    TextView tvAnswerMarkFraction;
    TextView tvAnswerMarkBranch;
    TextView tvAnswerMarkSecond;
    LinearLayout llAnswerMarkContent;
    TextView tvAnswerMarkNoMarks;
    TextView tvAnswerMarkSeeRanking;
    TextView tvAnswerMarkSeePaper;
    LinearLayout llAnswerMarkBottom;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer_mark;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("答题成绩");
        toolbarBack.setOnClickListener(this);
        tvAnswerMarkSeeRanking.setOnClickListener(this);
        tvAnswerMarkSeePaper.setOnClickListener(this);
        // The cast holds only while the picture's parent in the layout is a LinearLayout; any
        // other parent type makes this throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivVotingTopPic.getLayoutParams(); //取控件当前的布局参数
        // The division runs first, in integers: a screen width of 1000 gives 333 * 2 = 666 rather
        // than 667.
        linearParams.height = ScreenUtil.getScreenWidth() / 3 * 2;// 控件的高强制设成屏幕宽度的2/3
        ivVotingTopPic.setLayoutParams(linearParams);
    }

    @Override
    protected void loadData() {
        // before shows the loading state, and then success or fail replaces it; the response body
        // is parsed into a VoteEntity with the extra "campusinfo" argument.
        HttpPost.getStringData(this, ActivityApiPresent.GetQuestionInfo(this.id), new SuccessLoadingListenter() {

            @Override
            public void success(String data) {
                // The success state is shown even when parsing yields null, and then every view
                // keeps its layout default.
                showSuccess();
                voteEntity = FastJsonTo.StringToObject(AnswerMarkActivity.this, data, VoteEntity.class, "campusinfo");
                if (voteEntity != null) {
                    //图片
                    ILFactory.getLoader().loadNet(ivVotingTopPic,
                            voteEntity.getImg(), null);
                    //标题
                    if (!TextUtils.isEmpty(voteEntity.getTitle())) {
                        tvVotingTopTitle.setText(voteEntity.getTitle());
                    } else {
                        tvVotingTopTitle.setText("");
                    }
                    //学校名称
                    if (!TextUtils.isEmpty(voteEntity.getSchool_name())) {
                        tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                        tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                    } else {
                        tvVotingTopSchoolName.setText("");
                        tvVotingTopSchoolName.setVisibility(View.GONE);
                    }
                    //浏览量
                    tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
                    //添加日期
                    if (!TextUtils.isEmpty(voteEntity.getTime())) {
                        tvVotingTopAddDate.setText(voteEntity.getTime());
                    } else {
                        tvVotingTopAddDate.setText("");
                    }
                    //考试信息
                    if ("1".equals(voteEntity.getIs_answer())) {
                        llAnswerMarkBottom.setVisibility(View.VISIBLE);
                        llAnswerMarkContent.setVisibility(View.VISIBLE);
                        // The same text view holds either the intro under a score or the no-marks
                        // message, so each branch sets its own gravity and text rather than
                        // relying on the previous state.
                        tvAnswerMarkNoMarks.setGravity(Gravity.CENTER_HORIZONTAL);
                        if (!TextUtils.isEmpty(voteEntity.getAnswer_intro())) {
                            tvAnswerMarkNoMarks.setText(voteEntity.getAnswer_intro());
                        } else {
                            tvAnswerMarkNoMarks.setText("");
                        }
                        if (!TextUtils.isEmpty(voteEntity.getAnswer_score())) {
                            tvAnswerMarkFraction.setText(voteEntity.getAnswer_score());
                        } else {
                            tvAnswerMarkFraction.setText("0");
                        }
                        // Splits the seconds into minutes and remainder, so 125 shows "2" and "5";
                        // zero or negative time shows "0" and "0".
                        if (voteEntity.getAnswer_second() > 0) {
                            tvAnswerMarkBranch.setText(voteEntity.getAnswer_second() / 60 + "");
                            tvAnswerMarkSecond.setText(voteEntity.getAnswer_second() % 60 + "");
                        } else {
                            tvAnswerMarkBranch.setText("0");
                            tvAnswerMarkSecond.setText("0");
                        }
                    } else {
                        llAnswerMarkBottom.setVisibility(View.GONE);
                        llAnswerMarkContent.setVisibility(View.GONE);
                        tvAnswerMarkNoMarks.setGravity(Gravity.LEFT);
                        tvAnswerMarkNoMarks.setText(getString(R.string.no_marks));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 990 is the request code used when opening the paper screen, and AnswerQuestionActivity
        // returns 992 when the user picks answering again, so this result screen closes as well.
        if (requestCode == 990 && resultCode == 992) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {//返回
            finish();
        } else if (v == tvAnswerMarkSeePaper) {//查看试卷
            // Ignored until data has loaded, because the paper request needs the answer user id
            // taken from the entity.
            if (voteEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("userId", voteEntity.getAnswer_user_id());
                readyGoForResult(AnswerQuestionActivity.class, 990, bundle);
            }
        } else if (v == tvAnswerMarkSeeRanking) {//查看排名
            // The answer flag is forwarded as "type", and when the flag is empty the ranking
            // screen is not opened.
            if (voteEntity != null && !TextUtils.isEmpty(voteEntity.getIs_answer())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", voteEntity.getIs_answer());
                readyGo(AnswerListActivity.class, bundle);
            }
        }
    }

}
