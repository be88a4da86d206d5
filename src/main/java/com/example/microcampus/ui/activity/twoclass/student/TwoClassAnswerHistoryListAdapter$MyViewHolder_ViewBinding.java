/*
 * Butter Knife binding for one row of the answer history list: it fills the holder's score, pass,
 * date and time text views from the row layout, and unbind sets them back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TwoClassAnswerHistoryListAdapter.MyViewHolder target;

    @UiThread
    public TwoClassAnswerHistoryListAdapter$MyViewHolder_ViewBinding(TwoClassAnswerHistoryListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row layout lacks the id or holds another view type,
        // naming the field in the message.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_score, "field 'tvScore'", TextView.class);
        target.tvIfPass = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_ifPass, "field 'tvIfPass'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoClassAnswerHistoryListAdapter.MyViewHolder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.tvIfPass = null;
        target.tvDate = null;
        target.tvTime = null;
    }
}
