/*
 * Binds the seven @BindView fields of CourseAnswerActivity to views looked up by id under a root
 * view, and unbind sets them to null again.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.AnswerCountDownView;

public class CourseAnswerActivity_ViewBinding implements Unbinder {
  private CourseAnswerActivity target;

  @UiThread
  public CourseAnswerActivity_ViewBinding(CourseAnswerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAnswerActivity_ViewBinding(CourseAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvAnswerSubject = Utils.findRequiredViewAsType(source, R.id.tv_answer_subject, "field 'tvAnswerSubject'", TextView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recyclerView_course_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.tvTheLastAnswer = Utils.findRequiredViewAsType(source, R.id.tv_the_last_answer, "field 'tvTheLastAnswer'", TextView.class);
    target.tvTheNextAnswer = Utils.findRequiredViewAsType(source, R.id.tv_the_next_answer, "field 'tvTheNextAnswer'", TextView.class);
    target.rlAnswerAssignment = Utils.findRequiredViewAsType(source, R.id.rl_answer_assignment, "field 'rlAnswerAssignment'", RelativeLayout.class);
    target.answerCountDownView = Utils.findRequiredViewAsType(source, R.id.answerCountDownView, "field 'answerCountDownView'", AnswerCountDownView.class);
    target.tvAnswerIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_answer_isMuit, "field 'tvAnswerIsMuit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerActivity target = this.target;
    // Unbinding works once; target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerSubject = null;
    target.recyclerViewAnswer = null;
    target.tvTheLastAnswer = null;
    target.tvTheNextAnswer = null;
    target.rlAnswerAssignment = null;
    target.answerCountDownView = null;
    target.tvAnswerIsMuit = null;
  }
}
