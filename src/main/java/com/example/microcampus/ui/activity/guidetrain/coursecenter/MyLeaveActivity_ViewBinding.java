/*
 * Binds MyLeaveActivity's six annotated view fields to the views found by their ids, and sets them
 * back to null on unbind.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyLeaveActivity_ViewBinding implements Unbinder {
  private MyLeaveActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MyLeaveActivity_ViewBinding(MyLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLeaveActivity_ViewBinding(MyLeaveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.rvMyLeaveList = Utils.findRequiredViewAsType(source, R.id.rv_my_leave_list, "field 'rvMyLeaveList'", RecyclerView.class);
    target.tvMyLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_type, "field 'tvMyLeaveType'", TextView.class);
    target.tvMyLeaveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_start_time, "field 'tvMyLeaveStartTime'", TextView.class);
    target.tvMyLeaveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_end_time, "field 'tvMyLeaveEndTime'", TextView.class);
    target.tvMyLeaveSubmit = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_submit, "field 'tvMyLeaveSubmit'", TextView.class);
    target.tvMyLeaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_title, "field 'tvMyLeaveTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLeaveActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLeaveList = null;
    target.tvMyLeaveType = null;
    target.tvMyLeaveStartTime = null;
    target.tvMyLeaveEndTime = null;
    target.tvMyLeaveSubmit = null;
    target.tvMyLeaveTitle = null;
  }
}
