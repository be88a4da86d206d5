/*
 * Binds the activity's RecyclerView and RelativeLayout fields by resource id and clears them on
 * unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherStudentMarkLabelActivity_ViewBinding implements Unbinder {
  private TeacherStudentMarkLabelActivity target;

  @UiThread
  public TeacherStudentMarkLabelActivity_ViewBinding(TeacherStudentMarkLabelActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherStudentMarkLabelActivity_ViewBinding(TeacherStudentMarkLabelActivity target,
      View source) {
    this.target = target;

    target.rvStudentMarkLabelList = Utils.findRequiredViewAsType(source, R.id.rv_student_mark_label_list, "field 'rvStudentMarkLabelList'", RecyclerView.class);
    target.rlStudentMarkLabelList = Utils.findRequiredViewAsType(source, R.id.rl_student_mark_label_list, "field 'rlStudentMarkLabelList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherStudentMarkLabelActivity target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentMarkLabelList = null;
    target.rlStudentMarkLabelList = null;
  }
}
