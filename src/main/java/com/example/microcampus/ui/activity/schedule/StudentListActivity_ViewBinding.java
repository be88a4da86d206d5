/*
 * Binds StudentListActivity's recycler view field to the recyclerView_student_list view and clears
 * that field again on unbind.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  /**
   * Uses the window's decor view as the search root, so it can only find the list after the
   * activity's content view has been set.
   */
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerViewStudentList = Utils.findRequiredViewAsType(source, R.id.recyclerView_student_list, "field 'recyclerViewStudentList'", RecyclerView.class);
  }

  /**
   * Nulls the stored activity first, so calling unbind twice throws.
   */
  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStudentList = null;
  }
}
