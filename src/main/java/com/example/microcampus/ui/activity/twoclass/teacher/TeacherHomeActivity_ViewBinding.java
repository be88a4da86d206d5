/*
 * Binds the four view fields of TeacherHomeActivity to views in its window and clears them again
 * on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Holds the activity until unbind, and the null check there makes a second unbind throw.
 */
public class TeacherHomeActivity_ViewBinding implements Unbinder {
  private TeacherHomeActivity target;

  @UiThread
  public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.rvTeacherHomeButton = Utils.findRequiredViewAsType(source, R.id.rv_teacher_home_button, "field 'rvTeacherHomeButton'", RecyclerView.class);
    target.tvTeacherHomeBack = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_back, "field 'tvTeacherHomeBack'", TextView.class);
    target.tvTeacherHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_title, "field 'tvTeacherHomeTitle'", TextView.class);
    target.rlTeacherHomeBg = Utils.findRequiredViewAsType(source, R.id.rl_teacher_home_bg, "field 'rlTeacherHomeBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views.
    target.rvTeacherHomeButton = null;
    target.tvTeacherHomeBack = null;
    target.tvTeacherHomeTitle = null;
    target.rlTeacherHomeBg = null;
  }
}
