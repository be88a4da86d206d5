/*
 * Connects a CourseAnswerAdapter.MyViewHolder to its item layout through ButterKnife. The
 * constructor finds the two option TextViews inside source by id and stores them in the holder,
 * and unbind() clears them again. Each instance serves one holder, and unbind may run only once.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CourseAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseAnswerAdapter.MyViewHolder target;

  @UiThread
  public CourseAnswerAdapter$MyViewHolder_ViewBinding(CourseAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCourseAnswerOptions = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options, "field 'tvCourseAnswerOptions'", TextView.class);
    target.tvCourseAnswerOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options_name, "field 'tvCourseAnswerOptionsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseAnswerOptions = null;
    target.tvCourseAnswerOptionsName = null;
  }
}
