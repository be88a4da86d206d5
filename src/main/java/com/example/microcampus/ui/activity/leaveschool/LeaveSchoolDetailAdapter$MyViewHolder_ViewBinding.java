/*
 * Binds the two text fields of a remark row holder to views found by id under the row's root, and
 * clears them on unbind.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolDetailAdapter.MyViewHolder target;

  public LeaveSchoolDetailAdapter$MyViewHolder_ViewBinding(LeaveSchoolDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or the lookup throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_leave_school_detail_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_leave_school_detail_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolDetailAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
  }
}
