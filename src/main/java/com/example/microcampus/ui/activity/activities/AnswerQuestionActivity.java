/*
 * Shows one user's answered quiz paper: each question with its options and the user's choices,
 * plus a retake button while the quiz is still open. It takes the quiz id and user id from the
 * extras, loads the paper once and hands the question list to AnswerQuestionAdapter. Choosing to
 * answer again returns result 992 to AnswerMarkActivity, which then closes itself, and posts an
 * event on the default EventBus.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AnswerQuestionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The quiz id and the answering user's id both come from the extras and are used only to build
     * the paper request.
     */
    private String id = "";
    private String uid = "";

    RecyclerView rvAnswerQuestionList;
    private AnswerQuestionAdapter adapter;
    TextView tvAnswerQuestionAgainAnswer;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer_question;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.id = extras.getString("id");
        this.uid = extras.getString("userId");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("试卷");
        toolbarBack.setOnClickListener(this);
        tvAnswerQuestionAgainAnswer.setOnClickListener(this);

        rvAnswerQuestionList.setLayoutManager(new LinearLayoutManager(AnswerQuestionActivity.this, LinearLayoutManager.VERTICAL, false));
        rvAnswerQuestionList.setHasFixedSize(true);
        rvAnswerQuestionList.setNestedScrollingEnabled(false);
        adapter = new AnswerQuestionAdapter(this);
        rvAnswerQuestionList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == tvAnswerQuestionAgainAnswer) {//再答一次
            // setResult has to come before finish for the caller to receive 992 together with its
            // request code 990.
            setResult(992);
            finish();
            EventBus.getDefault().post(new AnswerEventBus("1"));
        } else if (v == toolbarBack) {//返回
            finish();
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.SeeAnswerQuestionLists(id, uid), new SuccessLoadingListenter() {

            @Override
            public void success(String data) {
                showSuccess();
                VoteEntity voteEntity = FastJsonTo.StringToObject(AnswerQuestionActivity.this, data, VoteEntity.class);
                // When parsing yields null, nothing changes after the success state has been
                // shown.
                if (voteEntity != null) {
                    //试题列表
                    if (voteEntity.getQuestions() != null && voteEntity.getQuestions().size() > 0) {
                        adapter.setData(voteEntity.getQuestions());
                    } else {
                        showEmpty("试卷为空", 0);
                    }
                    //是否可以重考
                    if ("0".equals(voteEntity.getIs_end())) {//可以
                        tvAnswerQuestionAgainAnswer.setVisibility(View.VISIBLE);
                    } else {//不可以
                        tvAnswerQuestionAgainAnswer.setVisibility(View.GONE);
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
}
