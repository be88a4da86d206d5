/*
 * Finds the name text view of a label row by resource id and stores it in
 * TeacherLabelAdapter.ViewHolder.tv_name. unbind nulls it and throws if called twice.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherLabelAdapter.ViewHolder target;

  public TeacherLabelAdapter$ViewHolder_ViewBinding(TeacherLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_my_label_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
