/*
 * Runs a timed quiz for one activity id. Questions load from the server, and each one keeps its
 * option list in specsList at the same index it has in questions. Choices saved in AnswerDB are
 * marked again on load, every tap saves the current question's chosen option ids, and the
 * countdown's remaining seconds are kept in AnswerTimeDB across pauses. submit stops the clock and
 * sends one answer entry per question. On a "200" reply it clears the local records, posts the
 * refresh event and closes; on any failure it restarts the clock if time remains. submitting
 * blocks a second submit and stops onPause from saving the time while a submit is in flight.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.db.AnswerDB;
import com.example.microcampus.db.AnswerTimeDB;
import com.example.microcampus.entity.QuestionsEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.QuestionCountDownView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动答题：逐题作答（type "1" 为多选），答案和剩余时间存在本地（AnswerDB、AnswerTimeDB），
 * 倒计时（"time" 分钟）结束或点击提交时提交答案，成功后通知 AnswerActivity 刷新（AnswerEventBus "2"）
 */
public class QuestionsActivity extends BaseActivity implements View.OnClickListener {
    private QuestionCountDownView countDownView;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private TextView tvPrevious;
    private TextView tvNext;
    private TextView tvSubmit;
    private ActivitiesQuestionsAdapter adapter;

    /**
     * Key for both local stores and for the server calls; it is empty when the extra is absent.
     */
    private String id = "";
    /**
     * Total time in seconds from the "time" extra, for example "15" gives 900. A value that is not
     * a number gives 0.
     */
    private int totalSecond = 0;
    /**
     * questions and specsList are always rebuilt together in loadData, so index i in one matches
     * index i in the other.
     */
    private List<JSONObject> questions = new ArrayList<>();
    private List<List<QuestionsEntity.Specs>> specsList = new ArrayList<>();
    /**
     * Index of the question on screen; choose reads it to know which options to change.
     */
    private int index = 0;
    private AnswerDB answerDB;
    private AnswerTimeDB answerTimeDB;
    /**
     * True from the start of submit until its reply or failure arrives.
     */
    private boolean submitting = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
        try {
            totalSecond = Integer.parseInt(extras.getString("time", "0")) * 60;
        } catch (NumberFormatException e) {
            totalSecond = 0;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_questions;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("答题");
        answerDB = AnswerDB.getAnswerDB(this);
        answerTimeDB = AnswerTimeDB.getAnswerTimeDB(this);
        countDownView = (QuestionCountDownView) findViewById(R.id.qcdv_questions_time);
        tvTitle = (TextView) findViewById(R.id.tv_questions_title);
        rvOptions = (RecyclerView) findViewById(R.id.rv_questions_options);
        tvPrevious = (TextView) findViewById(R.id.tv_questions_previous);
        tvNext = (TextView) findViewById(R.id.tv_questions_next);
        tvSubmit = (TextView) findViewById(R.id.tv_questions_submit);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivitiesQuestionsAdapter();
        rvOptions.setAdapter(adapter);
        // Option taps go through choose, which updates the current question's options and saves
        // them.
        adapter.setOnItemClickListener(new ActivitiesQuestionsAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                choose(position);
            }
        });
        tvPrevious.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.GetQuestionLists(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Items stay raw JSONObjects, so id, name, type and specs are read by key when
                // needed.
                List<JSONObject> list = FastJsonTo.StringToList(QuestionsActivity.this, data, JSONObject.class);
                if (list == null || list.isEmpty()) {
                    // An empty or failed list leaves questions empty. That keeps submit, onPause
                    // and onResume away from the clock.
                    showEmpty("试卷为空", 0);
                    return;
                }
                // Both lists are cleared before refilling, so a repeat load replaces the questions
                // instead of appending them.
                questions.clear();
                specsList.clear();
                questions.addAll(list);
                for (JSONObject question : questions) {
                    JSONArray array = question.getJSONArray("specs");
                    // A question without specs gets an empty list, which keeps specsList the same
                    // length as questions.
                    List<QuestionsEntity.Specs> specs = array == null ? new ArrayList<QuestionsEntity.Specs>() : array.toJavaList(QuestionsEntity.Specs.class);
                    // 恢复本地保存的答案
                    QuestionsEntity saved = answerDB.getAnswer(id, question.getString("id"));
                    // An option is marked when its id equals a saved option id. Saved ids that
                    // match no current option are ignored.
                    if (saved != null && saved.getSpecs() != null) {
                        for (QuestionsEntity.Specs s : saved.getSpecs()) {
                            for (QuestionsEntity.Specs spec : specs) {
                                if (spec.getId() != null && spec.getId().equals(s.getId())) {
                                    spec.setChoose(true);
                                }
                            }
                        }
                    }
                    specsList.add(specs);
                }
                // The clock starts only after every saved answer is restored, and the first
                // question is then shown.
                startCount();
                showQuestion(0);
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
     * 剩余时间从本地记录恢复，第一次进入时记为总时间
     */
    private void startCount() {
        answerTimeDB.addAnswerTime(id, totalSecond);
        int second = answerTimeDB.getAnswerTime(id);
        // When the countdown finishes it calls submit, so running out of time sends whatever is
        // chosen at that moment.
        countDownView.setSecond(second, new QuestionCountDownView.OnCountFinishListener() {
            @Override
            public void onFinish() {
                submit();
            }
        });
        countDownView.startCount();
    }

    private void showQuestion(int i) {
        index = i;
        JSONObject question = questions.get(i);
        // The title is position/total, two spaces, then the name. For the third of ten questions
        // named Q it reads "3/10  Q"; a missing name leaves that part empty.
        tvTitle.setText((i + 1) + "/" + questions.size() + "  " + (question.getString("name") == null ? "" : question.getString("name")));
        // type "1" marks a multiple-choice question. Any other value, including none, means single
        // choice.
        adapter.setIs_muit("1".equals(question.getString("type")));
        adapter.setSpecs(specsList.get(i));
        adapter.notifyDataSetChanged();
        // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift at the
        // first or last question.
        tvPrevious.setVisibility(i > 0 ? View.VISIBLE : View.INVISIBLE);
        tvNext.setVisibility(i < questions.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void choose(int position) {
        List<QuestionsEntity.Specs> specs = specsList.get(index);
        boolean multi = "1".equals(questions.get(index).getString("type"));
        for (int i = 0; i < specs.size(); i++) {
            if (i == position) {
                // Single choice: the tapped option becomes chosen and all others are cleared, so
                // with A chosen a tap on C leaves only C, and tapping C again keeps it. Multiple
                // choice: the tapped option toggles and the others stay as they are.
                specs.get(i).setChoose(!multi || !specs.get(i).isChoose());
            } else if (!multi) {
                specs.get(i).setChoose(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Saved after every tap as option ids joined by commas, for example "3,5". Clearing every
        // choice saves an empty string.
        answerDB.addAnswer(id, questions.get(index).getString("id"), TextUtils.join(",", checkedIds(specs)));
    }

    private List<String> checkedIds(List<QuestionsEntity.Specs> specs) {
        List<String> ids = new ArrayList<>();
        for (QuestionsEntity.Specs spec : specs) {
            if (spec.isChoose()) {
                ids.add(spec.getId());
            }
        }
        return ids;
    }

    @Override
    public void onClick(View v) {
        // The index bounds match the button visibility rules, so navigation cannot move past
        // either end.
        if (v == tvPrevious && index > 0) {
            showQuestion(index - 1);
        } else if (v == tvNext && index < questions.size() - 1) {
            showQuestion(index + 1);
        } else if (v == tvSubmit) {
            submit();
        }
    }

    /**
     * 答案为 [{"id":题目id,"checkedSpec":[选项id...]}...]，time 为已用秒数
     */
    private void submit() {
        // Ignored while a submit is in flight, so a timer finish during a manual submit does not
        // send twice. Also ignored before any question has loaded.
        if (submitting || questions.isEmpty()) {
            return;
        }
        submitting = true;
        // stopCount gives the seconds left. The time sent is the total minus that, so 900 total
        // with 300 left sends 600.
        int remain = countDownView.stopCount();
        JSONArray answer = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            JSONObject item = new JSONObject();
            item.put("id", questions.get(i).getString("id"));
            // Unanswered questions are still sent, with an empty checkedSpec array.
            item.put("checkedSpec", checkedIds(specsList.get(i)));
            answer.add(item);
        }
        HttpPost.getDataDialog(this, ActivityApiPresent.AddQuestionAnswer(id, JSON.toJSONString(answer), totalSecond - remain), new SuccessListenter() {
            @Override
            public void success(String json) {
                submitting = false;
                // StringToEntityPojo keeps the reply's msg for the toast below, and it still logs
                // out on "501".
                EntityPojo pojo = FastJsonTo.StringToEntityPojo(QuestionsActivity.this, json);
                if (pojo != null && "200".equals(pojo.ret)) {
                    // Local answers and time are deleted only after the server accepts them, so a
                    // failed submit keeps them for another try.
                    answerDB.delete(id);
                    answerTimeDB.delete(id);
                    EventBus.getDefault().post(new AnswerEventBus("2"));
                    finish();
                } else {
                    // remain holds the value from before sending. A submit triggered by the timer
                    // with 0 seconds left does not restart the clock, so only the submit button
                    // can retry.
                    if (remain > 0) {
                        countDownView.startCount();
                    }
                    if (pojo != null && !TextUtils.isEmpty(pojo.msg)) {
                        ToastUtil.showShort(QuestionsActivity.this, pojo.msg);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // Cleared so that another submit can run.
                submitting = false;
                if (remain > 0) {
                    countDownView.startCount();
                }
                ToastUtil.showShort(QuestionsActivity.this, msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开时保存剩余时间
        if (!questions.isEmpty() && !submitting) {
            // stopCount both pauses the clock and returns the seconds to save. During a submit the
            // clock is already stopped and nothing is saved.
            answerTimeDB.updateAnswerTime(id, countDownView.stopCount());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after creation, before loadData has filled questions, so the
        // clock is not started then.
        if (!questions.isEmpty()) {
            countDownView.startCount();
        }
    }
}
