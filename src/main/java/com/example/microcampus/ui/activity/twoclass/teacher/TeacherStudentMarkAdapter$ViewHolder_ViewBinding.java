/*
 * Binds the two TextViews of a TeacherStudentMarkAdapter row holder by resource id and clears them
 * again on unbind; the holder's own constructor starts this binding through ButterKnife.bind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherStudentMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherStudentMarkAdapter.ViewHolder target;

  @UiThread
  public TeacherStudentMarkAdapter$ViewHolder_ViewBinding(
      TeacherStudentMarkAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or holds another view type, so
    // a renamed id in the layout must be matched here.
    target.tvStudentMarkItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_student_mark_item_title, "field 'tvStudentMarkItemTitle'", TextView.class);
    target.tvStudentMarkItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_student_mark_item_house, "field 'tvStudentMarkItemHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherStudentMarkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentMarkItemTitle = null;
    target.tvStudentMarkItemHouse = null;
  }
}
