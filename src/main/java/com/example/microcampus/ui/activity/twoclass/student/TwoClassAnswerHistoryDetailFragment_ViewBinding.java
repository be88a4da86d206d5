/*
 * Butter Knife binding for the answer history detail fragment: the constructor finds the four
 * views in the given root and stores them in the fragment's fields, and unbind clears those fields
 * and its own target so the views can be released.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryDetailFragment_ViewBinding implements Unbinder {
    private TwoClassAnswerHistoryDetailFragment target;

    @UiThread
    public TwoClassAnswerHistoryDetailFragment_ViewBinding(TwoClassAnswerHistoryDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is what the error message reports.
        target.tvAnswerHistoryIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_isMuit, "field 'tvAnswerHistoryIsMuit'", TextView.class);
        target.tvAnswerHistorySubject = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_subject, "field 'tvAnswerHistorySubject'", TextView.class);
        target.recyclerViewAnswerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_two_class_answer_history_f, "field 'recyclerViewAnswerHistory'", RecyclerView.class);
        target.tvAnswerHistoryRightAnswers = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_right_answers, "field 'tvAnswerHistoryRightAnswers'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoClassAnswerHistoryDetailFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnswerHistoryIsMuit = null;
        target.tvAnswerHistorySubject = null;
        target.recyclerViewAnswerHistory = null;
        target.tvAnswerHistoryRightAnswers = null;
    }
}
