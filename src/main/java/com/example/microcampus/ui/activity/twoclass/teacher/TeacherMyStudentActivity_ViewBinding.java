/*
 * Binds TeacherMyStudentActivity's location text and four RecyclerView fields by looking each one
 * up by id under a root view. unbind nulls all five fields and throws if it is called twice. The
 * one-argument constructor searches the activity window's decor view, so its lookups succeed only
 * once the activity's content has been set.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherMyStudentActivity_ViewBinding implements Unbinder {
  private TeacherMyStudentActivity target;

  @UiThread
  public TeacherMyStudentActivity_ViewBinding(TeacherMyStudentActivity target) {
    // Passes the whole window, through its decor view, to the two-argument form as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMyStudentActivity_ViewBinding(TeacherMyStudentActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout must hold all
    // five ids.
    target.tvHierarchyListLocation = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_list_location, "field 'tvHierarchyListLocation'", TextView.class);
    target.recyclerViewHierarchyHigherLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_higherLevel, "field 'recyclerViewHierarchyHigherLevel'", RecyclerView.class);
    target.recyclerViewHierarchySelfSameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_selfSameLevel, "field 'recyclerViewHierarchySelfSameLevel'", RecyclerView.class);
    target.recyclerViewHierarchyLowerLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_lowerLevel, "field 'recyclerViewHierarchyLowerLevel'", RecyclerView.class);
    target.recyclerViewHierarchySameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_sameLevel, "field 'recyclerViewHierarchySameLevel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMyStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tvHierarchyListLocation = null;
    target.recyclerViewHierarchyHigherLevel = null;
    target.recyclerViewHierarchySelfSameLevel = null;
    target.recyclerViewHierarchyLowerLevel = null;
    target.recyclerViewHierarchySameLevel = null;
  }
}
