/*
 * Binds TeacherMyActivityFragment's list view and its empty-state layout from a root view, so the
 * fragment can use both once binding has run. unbind clears the two fields and throws
 * IllegalStateException on a second call.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherMyActivityFragment_ViewBinding implements Unbinder {
  private TeacherMyActivityFragment target;

  @UiThread
  public TeacherMyActivityFragment_ViewBinding(TeacherMyActivityFragment target, View source) {
    this.target = target;

    // The list field is looked up under the id xRecyclerView_two_class_label, a different name
    // from the field itself.
    target.xRecyclerView_myapplication = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerView_myapplication'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMyActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_myapplication = null;
    target.not_data = null;
  }
}
