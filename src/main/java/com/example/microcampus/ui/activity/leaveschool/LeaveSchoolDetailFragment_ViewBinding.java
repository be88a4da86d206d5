/*
 * Binds a LeaveSchoolDetailFragment's four views from a given root view: the name, state and
 * pre-remark text views and the remark RecyclerView. The constructor looks up each id under source
 * and assigns it to the matching fragment field. unbind sets those fields back to null.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolDetailFragment_ViewBinding implements Unbinder {
  private LeaveSchoolDetailFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing under source or the view is not of the
   * requested class. The quoted field name in each call goes into that error message.
   */
  public LeaveSchoolDetailFragment_ViewBinding(LeaveSchoolDetailFragment target, View source) {
    this.target = target;

    target.tvLeaveSchoolDetailName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_detail_name, "field 'tvLeaveSchoolDetailName'", TextView.class);
    target.tvLeaveSchoolDetailState = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_detail_state, "field 'tvLeaveSchoolDetailState'", TextView.class);
    target.tvLeaveSchoolDetailPreRemark = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_detail_preRemark, "field 'tvLeaveSchoolDetailPreRemark'", TextView.class);
    target.recyclerViewLeaveSchoolDetailRemark = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_school_detail_remark, "field 'recyclerViewLeaveSchoolDetailRemark'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolDetailFragment target = this.target;
    // Clearing this.target makes unbind usable once only; a second call fails here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaveSchoolDetailName = null;
    target.tvLeaveSchoolDetailState = null;
    target.tvLeaveSchoolDetailPreRemark = null;
    target.recyclerViewLeaveSchoolDetailRemark = null;
  }
}
