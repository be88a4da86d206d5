/*
 * Runs a timed quiz. loadData fetches the exam for cid, builds one TwoClassAnswerFragment per
 * question into the ViewPager, and starts a TimeCounts countdown of limit_time seconds. Fragments
 * report option taps through onClick(questionPos, optionPos), which sets choice flags on the
 * shared questionsList entries. getAnswer and getUnAnswerQuestionNum later read those same flags.
 * The submit button and the end of the countdown both open assignmentDialog, whose listeners call
 * assignment with the seconds spent. The countdown is cancelled on stop or pause and rebuilt from
 * curSecond on resume or on return from PauseAnswerActivity.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.entity.TwoClassAnswerEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerActivity extends BaseActivity implements View.OnClickListener, TwoClassAnswerFragment.onClickPosListener {

    /**
     * Request code for PauseAnswerActivity; onActivityResult restarts the countdown only when this
     * code comes back with RESULT_OK.
     */
    public final static int REQUESTCODE_PAUSE = 111;

    @BindView(R.id.seekbar_two_class_answer)
    SeekBar seekBarTwoClassAnswer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewpager_two_class_answer)
    ViewPager viewPagerTwoClassAnswer;

    @BindView(R.id.tv_two_class_answer_surplus)
    TextView tvTwoClassAnswerSurplus;
    @BindView(R.id.tv_two_class_answer_pause)
    TextView tvTwoClassAnswerPause;
    @BindView(R.id.tv_two_class_answer_submit)
    TextView tvTwoClassAnswerSubmit;

    private TwoClassAnswerVPAdapter vpAdapter;
    /**
     * Holds one fragment per question, in questionsList order, so each fragment's "pos" argument
     * is its index in questionsList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Shared answer state: the choose flags set by onClick are what getAnswer and
     * getUnAnswerQuestionNum read at submit time.
     */
    private List<CourseAnswerEntity> questionsList = new ArrayList<>();

    private String cid = "";
    private String title = "";
    private TimeCounts timeCounts;//倒计时工具类
    /**
     * Set on every tick. restartTime resumes from it, and submission reports countTime - curSecond
     * as time spent; for example, 60 - 45 gives 15.
     */
    private int curSecond = 0;//剩余秒数
    /**
     * Total seconds allowed; replaced by the server's limit_time once loading succeeds.
     */
    private int countTime = 60;
    /**
     * Exam record id from the load response, sent with the submission; it stays 0 if nothing was
     * parsed.
     */
    private int rid = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        // Pause and submit do nothing until loadData gets a response, so neither can act before
        // the exam is requested.
        tvTwoClassAnswerPause.setClickable(false);
        tvTwoClassAnswerSubmit.setClickable(false);
        tvTwoClassAnswerPause.setOnClickListener(this);
        tvTwoClassAnswerSubmit.setOnClickListener(this);
        // Recolours the seek bar and text for three particular school ids; any other id keeps the
        // layout's defaults.
        if (Constants.SCHOOL_ID.equals("43000")) {
            seekBarTwoClassAnswer.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_layer));
            seekBarTwoClassAnswer.setThumb(getResources().getDrawable(R.drawable.seekbar_ball));
            tvTwoClassAnswerSurplus.setTextColor(getResources().getColor(R.color.red));
            tvTwoClassAnswerSubmit.setTextColor(getResources().getColor(R.color.red));
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            seekBarTwoClassAnswer.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_blue_layer));
            seekBarTwoClassAnswer.setThumb(getResources().getDrawable(R.drawable.seekbar_blue_ball));
            tvTwoClassAnswerSurplus.setTextColor(getResources().getColor(R.color.tjtdxy_title));
            tvTwoClassAnswerSubmit.setTextColor(getResources().getColor(R.color.tjtdxy_title));
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            seekBarTwoClassAnswer.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_purple_layer));
            seekBarTwoClassAnswer.setThumb(getResources().getDrawable(R.drawable.seekbar_purple_ball));
            tvTwoClassAnswerSurplus.setTextColor(getResources().getColor(R.color.tjcjdx_title));
            tvTwoClassAnswerSubmit.setTextColor(getResources().getColor(R.color.tjcjdx_title));
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) seekBarTwoClassAnswer.getLayoutParams();
        // Makes the seek bar two thirds of the screen width, for example 720 px on a 1080 px wide
        // screen.
        params.width = ScreenUtil.getScreenWidth() * 2 / 3;
        seekBarTwoClassAnswer.setLayoutParams(params);
        // Consuming every touch makes the seek bar display-only; only the countdown moves its
        // progress.
        seekBarTwoClassAnswer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        vpAdapter = new TwoClassAnswerVPAdapter(getSupportFragmentManager());
        viewPagerTwoClassAnswer.setAdapter(vpAdapter);
        viewPagerTwoClassAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPos) {
                // Shows how many questions come after the current page; for example, 5 questions
                // on page index 1 gives 5 - 2 = 3.
                tvTwoClassAnswerSurplus.setText(questionsList.size() - (currentPos + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        seekBarTwoClassAnswer.setProgress(0);
        assignmentDialog = new ClassReminderDialog(this);
        assignmentDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                // The time-up dialog ("确定") and the all-answered dialog ("是") both submit from
                // this button. When questions are unanswered its label is "继续答题" (continue
                // answering), so it just closes the dialog.
                if (!assignmentDialog.getEnsureInfo().equals("继续答题")) {
                    assignment(countTime - curSecond);//提交试卷
                }
            }
        });
        assignmentDialog.setCancelClickListener(new ClassReminderDialog.CancelListener() {
            @Override
            public void onCancelClick() {
                // Only the unanswered-questions dialog puts "是" (yes) on the cancel button, so
                // cancelling there submits; "否" in the all-answered dialog submits nothing.
                if (assignmentDialog.getCancelInfo().equals("是")){
                    assignment(countTime - curSecond);//提交试卷
                }
            }
        });
    }

    /**
     * Marks that onStop cancelled the timer, so onResume knows it must rebuild it.
     */
    private boolean isStop = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Before loading finishes, timeCounts is null and restartTime does nothing.
        if (isStop) {
            restartTime();
            isStop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the countdown while the screen is hidden so time away is not counted; curSecond
        // keeps the value from the last tick.
        stopTime();
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCounts != null) {
            timeCounts.cancel();
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.examIndex(cid), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                // Enables the buttons as soon as any response arrives, even if parsing then yields
                // null.
                tvTwoClassAnswerPause.setClickable(true);
                tvTwoClassAnswerSubmit.setClickable(true);
                TwoClassAnswerEntity twoClassAnswerEntity = FastJsonTo.StringToObject(TwoClassAnswerActivity.this, response,TwoClassAnswerEntity.class);
                if (twoClassAnswerEntity != null) {
                    if (twoClassAnswerEntity.getQs() != null && twoClassAnswerEntity.getQs().size() > 0) {
                        questionsList.clear();
                        questionsList.addAll(twoClassAnswerEntity.getQs());
                        // Keeps every question page alive so fragments are not torn down while the
                        // user swipes between questions.
                        viewPagerTwoClassAnswer.setOffscreenPageLimit(questionsList.size());
                        // The pager starts on index 0, so the remaining count is size - 1.
                        tvTwoClassAnswerSurplus.setText(questionsList.size() - 1 + "");
                        // Each fragment gets its index and a JSON copy of its question; choices
                        // flow back through onClick rather than through this copy.
                        for (int i = 0; i < questionsList.size(); i++) {
                            TwoClassAnswerFragment twoClassAnswerFragment = new TwoClassAnswerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("pos", i);
                            bundle.putString("entity", JSON.toJSONString(questionsList.get(i)));
                            twoClassAnswerFragment.setArguments(bundle);
                            fragmentList.add(twoClassAnswerFragment);
                        }
                        vpAdapter.setFragmentList(fragmentList);//显示题目
                    }
                    // The timer starts whenever the entity parses, even with no questions. A
                    // limit_time of 60 gives 60000 ms ticking each second.
                    countTime = twoClassAnswerEntity.getLimit_time();
                    timeCounts = new TimeCounts(countTime * 1000, 1000);
                    timeCounts.start();
                    rid = twoClassAnswerEntity.getRid();
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            cid = extras.getString("id");
            title = extras.getString("title");
        }
    }

    /**
     * Countdown that updates curSecond and the seek bar each second, and opens the auto-submit
     * dialog when time runs out.
     */
    class TimeCounts extends CountDownTimer {

        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The cancel text is empty; the ensure listener submits because "确定" is not the
            // continue label.
            assignmentDialog.showDialog("你的答题时间已用完，将会自动交卷", "确定", "");
            seekBarTwoClassAnswer.setProgress(100);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Truncates to whole seconds; for example, 45300 ms gives 45.
            curSecond = (int) (millisUntilFinished / 1000f);
            LogUtil.e("倒计时--->", curSecond + "");
            // Progress is the percentage of countTime already used; 45 of 60 seconds left gives
            // 100 - 75 = 25.
            seekBarTwoClassAnswer.setProgress((int) (100 - ((float) curSecond / countTime * 100f)));
        }
    }

    /**
     * Counts questions that have no chosen option. The break stops at the first chosen option, so
     * a multi-select question counts once.
     */
    private int getUnAnswerQuestionNum() {
        int isAnswernum = 0;
        for (int i = 0; i < questionsList.size(); i++) {
            for (int j = 0; j < questionsList.get(i).getO().size(); j++) {
                if (questionsList.get(i).getO().get(j).isChoose()) {
                    isAnswernum++;
                    break;
                }
            }
        }
        return questionsList.size() - isAnswernum;//未作答的数量
    }

    /**
     * Builds one string per answered question: the question id, an underscore, then the s values
     * of its chosen options joined by commas. For example, id 7 with A and C chosen gives "7_A,C".
     * Unanswered questions are left out.
     */
    private String getAnswer() {
        List<String> realAnswers = new ArrayList<>();

        for (int i = 0; i < questionsList.size(); i++) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < questionsList.get(i).getO().size(); j++) {
                if (questionsList.get(i).getO().get(j).isChoose()) {
                    if (sb.length() > 0) {
                        sb.append(","+questionsList.get(i).getO().get(j).getS());
                    } else {
                        sb.append(questionsList.get(i).getId()+"_"+questionsList.get(i).getO().get(j).getS());
                    }
                }
            }
            if (sb.length() > 0) {
                realAnswers.add(sb.toString());
            }
        }
        // If nothing at all is answered, realAnswers would be empty, so blankAnswer sends an "id_"
        // entry for every question instead.
        if (getUnAnswerQuestionNum() == questionsList.size()){
            return blankAnswer();
        }else {
            return JSON.toJSONString(realAnswers);
        }
    }

    /**
     * One "id_" entry per question with no options; for example, ids 3 and 4 give ["3_","4_"].
     */
    private String blankAnswer(){//空答案
        List<String> blankAnswers = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            blankAnswers.add(questionsList.get(i).getId()+"_");
        }
        return JSON.toJSONString(blankAnswers);
    }
    /**
     * Created in initViewsAndEvents and shared by the submit button and TimeCounts.onFinish; its
     * button labels decide whether a click submits.
     */
    private ClassReminderDialog assignmentDialog;

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            // Leaves without submitting anything.
            finish();
        } else if (v == tvTwoClassAnswerPause) {
            // Stops the countdown before the pause screen opens. onActivityResult and onResume may
            // both call restartTime, but it cancels the current timer first, so only one runs.
            stopTime();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            readyGoForResult(PauseAnswerActivity.class, REQUESTCODE_PAUSE, bundle);
        } else if (v == tvTwoClassAnswerSubmit) {
            // Picks the dialog by whether every question has at least one chosen option; the
            // button labels it passes steer the listeners set in initViewsAndEvents.
            if (getUnAnswerQuestionNum() == 0) {//已经做完所有题目
                assignmentDialog.showDialog("你已经答完所有题目，确认交卷吗?", "是", "否");
            } else {
                assignmentDialog.showDialog("你还有"+getUnAnswerQuestionNum()+"道题未做，确认交卷吗?", "继续答题", "是");
            }
        }
    }

    //提交试卷
    private void assignment(int spendTime) {
        // Posts rid, the answer string and the seconds spent. Only a parsed result of "1" counts
        // as success, which returns RESULT_OK and closes the quiz. Any other value, or an empty
        // one, shows a failure toast and leaves the quiz open.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.Submit(rid,getAnswer(), spendTime), new SuccessListenter() {
            @Override
            public void success(String response) {
                String isSuccess = FastJsonTo.StringToObject(TwoClassAnswerActivity.this,response,String.class);
                if (!TextUtils.isEmpty(isSuccess)) {
                    if ("1".equals(isSuccess)) {
                        ToastUtil.showShort(TwoClassAnswerActivity.this, "提交成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showShort(TwoClassAnswerActivity.this, "提交失败");
                    }
                } else {
                    ToastUtil.showShort(TwoClassAnswerActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(TwoClassAnswerActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pause screen returns RESULT_OK when the user chooses to continue; any other result
        // leaves the timer as onResume handles it.
        if (requestCode == REQUESTCODE_PAUSE && resultCode == RESULT_OK) {//继续答题
            restartTime();
        }
    }

    @Override
    public void onClick(int questionPos, int optionPos) {
        if ((questionsList != null) && questionsList.size() > 0) {
            if ("0".equals(questionsList.get(questionPos).getM())) {//单选
                for (int i = 0; i < questionsList.get(questionPos).getO().size(); i++) {
                    questionsList.get(questionPos).getO().get(i).setChoose(false);
                }
                questionsList.get(questionPos).getO().get(optionPos).setChoose(true);
            } else {//多选
                if (questionsList.get(questionPos).getO().get(optionPos).isChoose()) {
                    questionsList.get(questionPos).getO().get(optionPos).setChoose(false);
                } else {
                    questionsList.get(questionPos).getO().get(optionPos).setChoose(true);
                }
            }
        }
    }

    //停止计时
    private void stopTime() {
        if (timeCounts != null) {
            timeCounts.cancel();
        }
    }

    //重新开启计时
    private void restartTime() {
        // Acts only after loading has created a timer. The new timer covers curSecond seconds, for
        // example 45000 ms for 45, while countTime stays the original total, so progress continues
        // from where it stopped.
        if (timeCounts != null) {
            timeCounts.cancel();
            timeCounts = null;
            timeCounts = new TimeCounts(curSecond * 1000, 1000);
            timeCounts.start();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
