/*
 * Binds the enrolled-students activity's recycler view field to its view and clears it again on
 * unbind. The one-argument constructor searches the activity's whole window, and unbind may
 * succeed only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherEnrollNumActivity_ViewBinding implements Unbinder {
  private TeacherEnrollNumActivity target;

  @UiThread
  public TeacherEnrollNumActivity_ViewBinding(TeacherEnrollNumActivity target) {
    // The decor view is the window's root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEnrollNumActivity_ViewBinding(TeacherEnrollNumActivity target, View source) {
    this.target = target;

    target.xRecyclerViewEnrollNum = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_enroll_num, "field 'xRecyclerViewEnrollNum'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEnrollNumActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewEnrollNum = null;
  }
}
