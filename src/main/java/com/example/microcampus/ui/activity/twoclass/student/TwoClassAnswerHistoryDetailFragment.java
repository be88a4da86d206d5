/*
 * Shows one answered question from a history record. The record id and question id come from the
 * fragment arguments, initViewsAndEvents builds the option list and its adapter, and loadData
 * fetches the question. The fetch fills in the single or multiple choice label, the question text,
 * each option's chosen flag and the correct-answer line. The success callback writes into the
 * views and the adapter set up in initViewsAndEvents, so those must exist before the response
 * arrives. A failed request changes nothing on screen.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassAnswerHistoryDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.TwoClassUtil;

public class TwoClassAnswerHistoryDetailFragment extends BaseFragment {
    @BindView(R.id.tv_two_class_answer_history_isMuit)
    TextView tvAnswerHistoryIsMuit;
    @BindView(R.id.tv_two_class_answer_history_subject)
    TextView tvAnswerHistorySubject;
    @BindView(R.id.recyclerView_two_class_answer_history_f)
    RecyclerView recyclerViewAnswerHistory;
    @BindView(R.id.tv_two_class_answer_history_right_answers)
    TextView tvAnswerHistoryRightAnswers;

    private TwoClassAnswerHistoryDetailAdapter adapter;
    /**
     * Both ids start empty and stay so without arguments; Bundle.getString returns null for an
     * absent key, so a bundle without "qid" leaves qid null.
     */
    private String rid = "";
    private String qid = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_answer_history;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            rid = bundle.getString("id");
            qid = bundle.getString("qid");
        }
        tvAnswerHistoryIsMuit.setTextColor(getResources().getColor(TwoClassUtil.answerHistoryTextColor()));
        recyclerViewAnswerHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TwoClassAnswerHistoryDetailAdapter(getActivity());
        recyclerViewAnswerHistory.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The question is looked up by rid and qid, with no loading screen shown and nothing done
        // on failure.
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.GetQuestion(rid, qid), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                TwoClassAnswerHistoryDetailEntity mode = FastJsonTo.StringToObject(getActivity(), data, TwoClassAnswerHistoryDetailEntity.class);
                if (mode != null) {
                    // Only "0" counts as single choice; any other value, including null, marks the
                    // question as multiple choice for both the label and the adapter.
                    if ("0".equals(mode.getM())) {
                        tvAnswerHistoryIsMuit.setText("(单选)");
                        adapter.setIs_muit(false);
                    } else {
                        tvAnswerHistoryIsMuit.setText("(多选)");
                        adapter.setIs_muit(true);
                    }
                    if (!TextUtils.isEmpty(mode.getQ())) {
                        tvAnswerHistorySubject.setText(mode.getQ());
                    } else {
                        tvAnswerHistorySubject.setText("");
                    }
                    // With no options, the option list and the correct-answer line keep whatever
                    // they showed before.
                    if (mode.getO() != null && mode.getO().size() > 0) {
                        String answers = "";
                        for (int i = 0; i < mode.getO().size(); i++) {
                            // Each option's chosen flag is set afresh: true when the user's
                            // selections contain its S value, false otherwise, so the adapter can
                            // mark what was picked.
                            if (mode.getSelections().contains(mode.getO().get(i).getS())) {
                                mode.getO().get(i).setChoose(true);
                            } else {
                                mode.getO().get(i).setChoose(false);
                            }
                            // Options whose R is "1" are correct; their S values are joined in
                            // option order.
                            if ("1".equals(mode.getO().get(i).getR())) {
                                answers += (mode.getO().get(i).getS());
                            }
                        }
                        adapter.setSpecs(mode.getO());
                        if (!TextUtils.isEmpty(answers)) {
                            // Commas are removed and digits 0 to 5 become letters A to F, e.g. S
                            // values "0" and "2" join to "02" and display as "正确答案 AC"; digits
                            // above 5 stay as digits.
                            tvAnswerHistoryRightAnswers.setText("正确答案 " + answers.replace(",", "").replace("0", "A").replace("1", "B").replace("2", "C").replace("3", "D").replace("4", "E").replace("5", "F"));
                        } else {
                            tvAnswerHistoryRightAnswers.setText("");
                        }
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {

            }
        });
    }
}
