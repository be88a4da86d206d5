/*
 * Finds the fragment's three views by resource ID in the inflated layout and stores them in its
 * package-private fields; unbind() sets them back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerFragment_ViewBinding implements Unbinder {
  private TwoClassAnswerFragment target;

  public TwoClassAnswerFragment_ViewBinding(TwoClassAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type, naming
    // the field in the message.
    target.tvTwoClassAnswerIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_isMuit, "field 'tvTwoClassAnswerIsMuit'", TextView.class);
    target.tvTwoClassAnswerSubject = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_subject, "field 'tvTwoClassAnswerSubject'", TextView.class);
    target.recyclerViewTwoClassAnswer = Utils.findRequiredViewAsType(source, R.id.recyclerView_two_class_answer, "field 'recyclerViewTwoClassAnswer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerFragment target = this.target;
    // A second unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTwoClassAnswerIsMuit = null;
    target.tvTwoClassAnswerSubject = null;
    target.recyclerViewTwoClassAnswer = null;
  }
}
