/*
 * Binds the two tab TextViews, the tab bar and the fragment container of TeacherApproveActivity by
 * id, and clears them in unbind(). The one-argument constructor searches from the window's decor
 * view. Every lookup is required, so a layout missing any of these ids fails at binding time.
 * unbind() clears the fields once and throws on a repeated call.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherApproveActivity_ViewBinding implements Unbinder {
  private TeacherApproveActivity target;

  public TeacherApproveActivity_ViewBinding(TeacherApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherApproveActivity_ViewBinding(TeacherApproveActivity target, View source) {
    this.target = target;

    target.tvTeacherApproveDeclare = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_declare, "field 'tvTeacherApproveDeclare'", TextView.class);
    target.tvTeacherApproveActivity = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_activity, "field 'tvTeacherApproveActivity'", TextView.class);
    target.llTeacherApproveTitle = Utils.findRequiredViewAsType(source, R.id.ll_teacher_approve_title, "field 'llTeacherApproveTitle'", LinearLayout.class);
    // This is the same container id that changeFragment adds fragments to, so the lookup also
    // checks that the container exists and is a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.teacher_approve_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TeacherApproveActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherApproveDeclare = null;
    target.tvTeacherApproveActivity = null;
    target.llTeacherApproveTitle = null;
    target.container = null;
  }
}
