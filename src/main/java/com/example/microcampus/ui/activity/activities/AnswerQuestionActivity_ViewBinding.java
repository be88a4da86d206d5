/*
 * Assigns AnswerQuestionActivity's question list and retake button from its layout, and clears
 * them on unbind. A missing or mistyped view fails at binding time, and unbinding twice throws.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    // Searches the whole window, so it needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
    this.target = target;

    target.rvAnswerQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_answer_question_list, "field 'rvAnswerQuestionList'", RecyclerView.class);
    target.tvAnswerQuestionAgainAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_question_again_answer, "field 'tvAnswerQuestionAgainAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswerQuestionList = null;
    target.tvAnswerQuestionAgainAnswer = null;
  }
}
