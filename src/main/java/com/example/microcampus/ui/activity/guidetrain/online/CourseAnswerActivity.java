/*
 * Runs a timed quiz screen. loadData fetches the question list for lid, puts back each question's
 * saved choices from CourseAnswerDB, and shows one question at a time through CourseAnswerAdapter.
 * currentIndex is shared state read by the option-click listener, the previous/next handlers and
 * back handling. Every option click stores the current question's selection, and when is_rand is
 * not 1 the seconds left are kept in CourseAnswerTimeDB across onStop. Submission always goes
 * through assignmentDialog, whether the user asks for it or AnswerCountDownView runs out, and a
 * server reply of "1" clears both stores and finishes with RESULT_OK.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.db.CourseAnswerDB;
import com.example.microcampus.db.CourseAnswerTimeDB;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.AnswerCountDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the toolbar back, the exit text, previous, next and
 * the submit area; onClick tells them apart by view identity.
 */
public class CourseAnswerActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_answer_subject)
    TextView tvAnswerSubject;
    @BindView(R.id.recyclerView_course_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.tv_the_last_answer)
    TextView tvTheLastAnswer;
    @BindView(R.id.tv_the_next_answer)
    TextView tvTheNextAnswer;
    @BindView(R.id.rl_answer_assignment)
    RelativeLayout rlAnswerAssignment;
    @BindView(R.id.answerCountDownView)
    AnswerCountDownView answerCountDownView;
    @BindView(R.id.tv_answer_isMuit)
    TextView tvAnswerIsMuit;

    /**
     * Comes from the bundle key "id" and keys the question request, the submit request and both
     * local stores.
     */
    private String lid = "";
    /**
     * Total seconds for the paper, taken from the bundle; elapsed time is this minus the seconds
     * the countdown reports as left.
     */
    private int answerTime = 60*60;
    /**
     * Seconds the countdown starts from; when is_rand is not 1 it is replaced by the value read
     * back from CourseAnswerTimeDB.
     */
    private int countDownTime = 60*60;//答题时间
    private int is_rand = 1;//1：随机，0：调出该题目之前所保存的答案及剩余答题时间
    private List<CourseAnswerEntity> questionsList = new ArrayList<>();
    /**
     * Zero-based position in questionsList of the shown question; the toolbar shows it plus one,
     * e.g. index 2 of 20 shows "3/20".
     */
    private int currentIndex = 0;
    private CourseAnswerAdapter adapter;
    private ReminderDialog assignmentDialog;//答题时间未到，提醒交卷的dialog
    private ReminderDialog signOutDialog;//退出考试
    private TimeCounts timeCounts;//倒计时设置为答题不允许返回
    private boolean isStop = false;//是否切换了页面
    /**
     * Becomes true when the question list loads or when the 5-second TimeCounts finishes,
     * whichever comes first.
     */
    private boolean isCanGoBack = false;//默认不能返回
    private boolean ifSubmit = false;//试卷是否已提交

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("退出");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.train_title));
        toolbarBack.setOnClickListener(this);
        tvToolbarRight.setOnClickListener(this);
        tvTheLastAnswer.setOnClickListener(this);
        tvTheNextAnswer.setOnClickListener(this);
        rlAnswerAssignment.setOnClickListener(this);

        // Confirming assignmentDialog is the single submit path, used both by the submit area and
        // by the countdown's timeout.
        assignmentDialog = new ReminderDialog(this);
        signOutDialog = new ReminderDialog(this);
        assignmentDialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                //交卷
                int stopTime = answerCountDownView.stopCount();
                LogUtil.e("所用的时间-->",(answerTime-stopTime)+"");
                LogUtil.e("所答的题目-->",getAnswer());
                assignment(answerTime-stopTime);
            }
        });

        signOutDialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // A one-shot 5000 ms timer; until it finishes or loading succeeds, back presses and the
        // toolbar back do nothing.
        timeCounts = new TimeCounts(5*1000,1000);//默认开启不能转回倒计时
        timeCounts.start();

        //当从服务器上加载“本地”保存的倒计时
        if(1 != is_rand) {
            //把服务器上获取到的时间存储
            CourseAnswerTimeDB.getCourseAnswerTimeDB(this).addAnswerTime(lid,countDownTime);
            //从“保存”的时间上获取
            countDownTime = CourseAnswerTimeDB.getCourseAnswerTimeDB(this).getAnswerTime(lid);
        }

        // This only sets the starting seconds; counting begins in loadData's success, after
        // questions arrive.
        answerCountDownView.setSecond(countDownTime, new AnswerCountDownView.OnCountFinishListener() {
            @Override
            public void onFinish() {
                assignmentDialog.showDialog("你的答题时间已用完，将会自动交卷","确定");
            }
        });

        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAnswer.setHasFixedSize(true);
        recyclerViewAnswer.setNestedScrollingEnabled(false);
        adapter = new CourseAnswerAdapter(this);
        recyclerViewAnswer.setAdapter(adapter);

        adapter.setOnItemClickListener(new CourseAnswerAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Multi-choice questions toggle the tapped option; any other value of M clears
                // every option and then picks the tapped one, so with B chosen, tapping D leaves
                // only D.
                if(questionsList.get(currentIndex).getO() != null && questionsList.get(currentIndex).getO().size()>0){
                    if("1".equals(questionsList.get(currentIndex).getM())){
                        //1是多选，0是选择
                        if(questionsList.get(currentIndex).getO().get(position).isChoose()){
                            questionsList.get(currentIndex).getO().get(position).setChoose(false);
                        }else{
                            questionsList.get(currentIndex).getO().get(position).setChoose(true);
                        }
                    }else{
                        for (int i=0;i<questionsList.get(currentIndex).getO().size();i++){
                            questionsList.get(currentIndex).getO().get(i).setChoose(false);
                        }
                        questionsList.get(currentIndex).getO().get(position).setChoose(true);
                    }

                }
                adapter.notifyDataSetChanged();

                //保存当前题目所选的选项
                //保存是的不带id的答案
                String sheets = "";

                // Joins the S values of all chosen options with commas, e.g. "A,C"; when every
                // option is off the string stays empty.
                for (int i=0;i<questionsList.get(currentIndex).getO().size();i++){
                    if(questionsList.get(currentIndex).getO().get(i).isChoose()){
                        if(TextUtils.isEmpty(sheets)){
                            sheets = questionsList.get(currentIndex).getO().get(i).getS();
                        }else{
                            sheets += ","+questionsList.get(currentIndex).getO().get(i).getS();
                        }
                    }
                }

                // Stored per lid and question id; loadData reads these back to restore choices
                // when the screen is opened again.
                CourseAnswerDB.getCourseAnswerDB(CourseAnswerActivity.this).addAnswer(lid, questionsList.get(currentIndex).getId(),  sheets);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown only after onStop has paused it, so the first onResume does not
        // start counting before questions load.
        if(isStop){
            answerCountDownView.startCount();
            isStop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        // Pauses the countdown on every stop; the seconds left are saved only in saved-answer mode
        // and only while the paper is unsubmitted, so that a later visit continues from here.
        int stopTime = answerCountDownView.stopCount();
        if(!ifSubmit && 1 != is_rand) {
            //保存本地剩余的时间
            CourseAnswerTimeDB.getCourseAnswerTimeDB(this).updateAnswerTime(lid, stopTime);
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.GetQuestionList(lid), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Back navigation is allowed as soon as the list arrives, even before the 5-second
                // timer ends.
                isCanGoBack = true;
                showSuccess();
                List<CourseAnswerEntity> bean = FastJsonTo.StringToList(CourseAnswerActivity.this, json,CourseAnswerEntity.class);
                if(bean != null && bean.size()>0) {

                    // The countdown starts only for a non-empty list; an empty result leaves it
                    // stopped.
                    answerCountDownView.startCount();

                    questionsList.clear();
                    questionsList.addAll(bean);
                    toolbarTitle.setText(currentIndex + 1 + "/" + questionsList.size());
                    // The first question is shown, so the previous control starts grayed.
                    tvTheLastAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                    tvAnswerSubject.setText((currentIndex + 1) + "." + questionsList.get(currentIndex).getQ());
                    // Only "0" is treated as single choice; every other value is shown as
                    // multi-choice.
                    if("0".equals(questionsList.get(currentIndex).getM())){
                        adapter.setIs_muit(false);
                        tvAnswerIsMuit.setText("选择");
                    }else{
                        adapter.setIs_muit(true);
                        tvAnswerIsMuit.setText("多选");
                    }

                    //设置存储答案
                    for (int i=0;i<questionsList.size();i++){
                        CourseAnswerEntity courseAnswerEntity = CourseAnswerDB.getCourseAnswerDB(CourseAnswerActivity.this).getAnswer(lid,questionsList.get(i).getId());
                        LogUtil.e("题目-->", JSON.toJSONString(courseAnswerEntity));
                        if(courseAnswerEntity != null && courseAnswerEntity.getO() != null && courseAnswerEntity.getO().size()>0){
                            for (int j=0;j<questionsList.get(i).getO().size();j++){
                                for(int k=0;k<courseAnswerEntity.getO().size();k++){
                                    if(courseAnswerEntity.getO().get(k).getS().equals(questionsList.get(i).getO().get(j).getS())){
                                        questionsList.get(i).getO().get(j).setChoose(true);
                                    }
                                }
                            }
                        }
                    }

                    adapter.setSpecs(questionsList.get(currentIndex).getO());
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.common_empty_msg), 0);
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
        // Bundle.getInt returns 0 for a missing key, so an absent "is_rand" selects saved-answer
        // mode, and the same "time" value seeds both the countdown and answerTime.
        if (bundle != null) {
            lid = bundle.getString("id");
            countDownTime = bundle.getInt("time");
            answerTime = countDownTime;
            is_rand = bundle.getInt("is_rand");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_answer;
    }

    /**
     * 是否使状态栏其他颜色
     *
     * @return
     */
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * 获取未做的题的道数
     * @return
     */
    private int getUnAnswerQuestionNum(){
        int num = 0;
        for (int i = 0;i<questionsList.size();i++){
            for(int j=0;j<questionsList.get(i).getO().size();j++){
                if(questionsList.get(i).getO().get(j).isChoose()){
                    num++;
                    break;
                }
            }
        }
        return questionsList.size()-num;
    }

    /**
     * 获取答案(默认多选以","隔开)
     * @return
     */
    private String getAnswer(){
         // Each answered question becomes "id_S1,S2", e.g. id 12 with A and C chosen gives
         // "12_A,C"; unanswered questions are left out and the list is sent as a JSON array.
         List<String> answer = new ArrayList<>();
        for (int i = 0;i<questionsList.size();i++){
            StringBuilder sb = new StringBuilder();

            for(int j=0;j<questionsList.get(i).getO().size();j++){
                if(questionsList.get(i).getO().get(j).isChoose()){
                    if(sb.length() >0) {
                        sb.append("," + questionsList.get(i).getO().get(j).getS());
                    }else{
                        sb.append(questionsList.get(i).getId()+ "_" + questionsList.get(i).getO().get(j).getS());
                    }
                }
            }
            if(sb.length() > 0){
                answer.add(sb.toString());
            }
        }

        // With nothing answered at all, every question is sent in blank form instead of an empty
        // array.
        if(getUnAnswerQuestionNum() == questionsList.size()){
            return blankAnswer();
        }

        return  JSON.toJSONString(answer);
    }

    /**
     * Lists every question as its id followed by "_", e.g. ["12_","13_"].
     */
    private String blankAnswer(){
         List<String> answer = new ArrayList<>();
        for (int i = 0;i<questionsList.size();i++){
                answer.add(questionsList.get(i).getId() + "_");
        }

        return  JSON.toJSONString(answer);
    }

    /**
     * 试卷提交
     * @param timeing
     */
    private void assignment(int timeing){
        // The answer string is built again at request time, and timeing is the elapsed seconds
        // worked out by the dialog's confirm handler.
        HttpPost.getDataDialog(this, EducationApiPresent.SaveEvaluation(lid,getAnswer(),timeing), new SuccessListenter() {
            @Override
            public void success(String data) {
                String bool = FastJsonTo.StringToObject(CourseAnswerActivity.this,data,String.class);
                // Only a parsed value of exactly "1" counts as success; any other reply shows a
                // failure toast and leaves both stores as they are.
                if(!TextUtils.isEmpty(bool) && "1".equals(bool)){
                    // Set before finish so the onStop that follows does not write the remaining
                    // time back after it is deleted.
                    ifSubmit = true;
                    ToastUtil.showShort(CourseAnswerActivity.this,"提交成功");
                    //删除剩余的时间
                    CourseAnswerTimeDB.getCourseAnswerTimeDB(CourseAnswerActivity.this).delete(lid);
                    //删除answer的答案
                    CourseAnswerDB.getCourseAnswerDB(CourseAnswerActivity.this).delete(lid);
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    ToastUtil.showShort(CourseAnswerActivity.this,"提交失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(CourseAnswerActivity.this,error);
            }
        });
    }

    /**
     * Callers must check currentIndex > 0 first; it steps back, grays previous when it reaches the
     * first question, re-enables next, and refreshes the title, question text, choice mode and
     * options.
     */
    private void lastQuestion() {
        currentIndex--;
        if (currentIndex == 0) {
            tvTheLastAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
        }

        tvTheNextAnswer.setTextColor(getResources().getColor(R.color.main_black));
        toolbarTitle.setText(currentIndex + 1 + "/" + questionsList.size());
        tvAnswerSubject.setText((currentIndex + 1) + "." + questionsList.get(currentIndex).getQ());
        if("0".equals(questionsList.get(currentIndex).getM())){
            adapter.setIs_muit(false);
            tvAnswerIsMuit.setText("选择");
        }else{
            adapter.setIs_muit(true);
            tvAnswerIsMuit.setText("多选");
        }
        adapter.setSpecs(questionsList.get(currentIndex).getO());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Until isCanGoBack is set back presses are ignored; afterwards they step to the earlier
        // question and only leave from the first one.
        if(isCanGoBack){
            if (currentIndex > 0) {
                lastQuestion();
            }else {
                finish();
            }
        }

    }


    @Override
    public void onClick(View view) {
        if(view == toolbarBack){
            if(isCanGoBack){
                if (currentIndex > 0) {
                    lastQuestion();
                }else {
                    finish();
                }
            }
        }else if(view == tvTheLastAnswer){
            // Unlike the toolbar back, the previous control is not gated by isCanGoBack; it only
            // needs a question before the current one.
            if (currentIndex > 0) {
                lastQuestion();
            }
        }else if(view == tvTheNextAnswer){
            // Moves forward only while a later question exists, graying next on reaching the last
            // and refreshing the same views as lastQuestion.
            if (currentIndex < questionsList.size()-1) {
                currentIndex++;
                if (currentIndex == questionsList.size()-1) {
                    tvTheNextAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                }
                tvTheLastAnswer.setTextColor(getResources().getColor(R.color.main_black));
                toolbarTitle.setText(currentIndex + 1 + "/" + questionsList.size());
                tvAnswerSubject.setText((currentIndex + 1) + "." + questionsList.get(currentIndex).getQ());
                if("0".equals(questionsList.get(currentIndex).getM())){
                    adapter.setIs_muit(false);
                    tvAnswerIsMuit.setText("选择");
                }else{
                    adapter.setIs_muit(true);
                    tvAnswerIsMuit.setText("多选");
                }
                adapter.setSpecs(questionsList.get(currentIndex).getO());
                adapter.notifyDataSetChanged();
            }
        }else if(view == rlAnswerAssignment){
            // The prompt wording depends on whether any question is still unanswered.
            if(getUnAnswerQuestionNum() == 0){
                assignmentDialog.showDialog("你已经答完所有题目，确认交卷吗?","提交","取消");
            }else{
                assignmentDialog.showDialog("你还有"+getUnAnswerQuestionNum()+"道题未做，确认交卷吗?","提交","取消");
            }
        }else if(view == tvToolbarRight){
            // Confirming leaves without submitting; saved choices are not deleted here.
            signOutDialog.showDialog("确定退出?","退出","取消");
        }
    }

    /**
     * 倒计时设置为答题不允许返回
     */
    class TimeCounts extends CountDownTimer{

        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            isCanGoBack = true;
        }
    }
}
