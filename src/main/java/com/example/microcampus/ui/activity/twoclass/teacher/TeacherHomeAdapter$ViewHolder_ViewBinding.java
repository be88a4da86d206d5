/*
 * Looks up the name text, the count text and the row layout of one home-grid item by resource id
 * and stores them into the matching fields of TeacherHomeAdapter.ViewHolder. unbind clears those
 * fields again and may be called only once per binding.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherHomeAdapter.ViewHolder target;

  public TeacherHomeAdapter$ViewHolder_ViewBinding(TeacherHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view has
    // another type, so a layout change fails at holder creation.
    target.tvTeacherHomeItemName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_item_name, "field 'tvTeacherHomeItemName'", TextView.class);
    target.tvTeacherHomeItemNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_item_num, "field 'tvTeacherHomeItemNum'", TextView.class);
    target.llTeacherHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_teacher_home_item, "field 'llTeacherHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherHomeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherHomeItemName = null;
    target.tvTeacherHomeItemNum = null;
    target.llTeacherHomeItem = null;
  }
}
