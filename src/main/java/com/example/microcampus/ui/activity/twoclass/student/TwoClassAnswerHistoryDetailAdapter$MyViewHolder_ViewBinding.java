/*
 * Binds the option-letter view and the option-text view of an answer-option row to its holder, and
 * clears them in unbind(). A missing id fails at binding time, and a second unbind() throws.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryDetailAdapter.MyViewHolder target;

  public TwoClassAnswerHistoryDetailAdapter$MyViewHolder_ViewBinding(TwoClassAnswerHistoryDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCourseAnswerOptions = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options, "field 'tvCourseAnswerOptions'", TextView.class);
    target.tvCourseAnswerOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options_name, "field 'tvCourseAnswerOptionsName'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseAnswerOptions = null;
    target.tvCourseAnswerOptionsName = null;
  }
}
