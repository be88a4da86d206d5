/*
 * Pause screen shown during answering, offering continue or quit. Continue returns RESULT_OK to
 * the caller and closes. Quit closes TwoClassAnswerActivity through BaseAppManager and then this
 * screen, without setting a result here. The title comes from the "title" extra, and the icons
 * depend on Constants.SCHOOL_ID.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.base.BaseActivity;

public class PauseAnswerActivity extends BaseActivity {

    @BindView(R.id.ll_pause_answer_continue)
    LinearLayout llPauseAnswerContinue;
    @BindView(R.id.ll_pause_answer_signout)
    LinearLayout llPauseAnswerSignout;
    @BindView(R.id.iv_pause_answer_continue)
    ImageView ivPauseAnswerContinue;
    @BindView(R.id.iv_pause_answer_quit)
    ImageView ivPauseAnswerQuit;
    private String title="";
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads extras without a null check.
        title=extras.getString("title");
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pause_answer;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The base toolbar is shown with its back icon hidden and the title in black on white.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.GONE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.main_white));
        toolbarTitle.setText(title);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        // For a SCHOOL_ID that matches none of the listed values, both image views keep what the
        // layout gives them.
        if (Constants.SCHOOL_ID.equals("43000")){
            ivPauseAnswerContinue.setImageResource(R.mipmap.ic_two_answer_continue);
            ivPauseAnswerQuit.setImageResource(R.mipmap.ic_two_answer_quit);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            ivPauseAnswerContinue.setImageResource(R.mipmap.ic_tjtdxy_answer_continue);
            ivPauseAnswerQuit.setImageResource(R.mipmap.ic_tjtdxy_answer_quit);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            ivPauseAnswerContinue.setImageResource(R.mipmap.ic_tjcjdx_answer_continue);
            ivPauseAnswerQuit.setImageResource(R.mipmap.ic_tjcjdx_answer_quit);
        }
        llPauseAnswerContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set only on this path, telling the caller to resume.
                setResult(RESULT_OK);
                finish();
            }
        });
        llPauseAnswerSignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the answer activity before this one, so neither screen is left open.
                BaseAppManager.getAppManager().finishActivity(TwoClassAnswerActivity.class);
                finish();
            }
        });
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
