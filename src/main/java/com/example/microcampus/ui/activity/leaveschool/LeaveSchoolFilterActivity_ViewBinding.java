/*
 * Binds LeaveSchoolFilterActivity's ten annotated views to its fields and clears them on unbind.
 * Each field is looked up by id under a root view, and a missing id or wrong view class throws,
 * naming the field. Fields are nulled in unbind, and a second unbind throws IllegalStateException
 * because target is already cleared.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolFilterActivity_ViewBinding implements Unbinder {
  private LeaveSchoolFilterActivity target;

  public LeaveSchoolFilterActivity_ViewBinding(LeaveSchoolFilterActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content layout is
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveSchoolFilterActivity_ViewBinding(LeaveSchoolFilterActivity target, View source) {
    this.target = target;

    target.rlLeaveSchoolFilter = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_filter, "field 'rlLeaveSchoolFilter'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llFilterUnFinish = Utils.findRequiredViewAsType(source, R.id.ll_leave_school_filter_unFinish, "field 'llFilterUnFinish'", LinearLayout.class);
    target.ivFilterUnFinish = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_filter_unFinish, "field 'ivFilterUnFinish'", ImageView.class);
    target.llFilterFinish = Utils.findRequiredViewAsType(source, R.id.ll_leave_school_filter_finish, "field 'llFilterFinish'", LinearLayout.class);
    target.ivFilterFinish = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_filter_finish, "field 'ivFilterFinish'", ImageView.class);
    target.xRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_filter, "field 'xRecyclerViewFilter'", XRecyclerView.class);
    target.ivAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_allChoose, "field 'ivAllChoose'", ImageView.class);
    target.llAllChoose = Utils.findRequiredViewAsType(source, R.id.ll_leave_school_filter_ifAllChoose, "field 'llAllChoose'", LinearLayout.class);
    target.tvFilterConfirm = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_filter_confirm, "field 'tvFilterConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolFilterActivity target = this.target;
    // Copying target to a local before clearing this.target lets the fields still be nulled while
    // blocking any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeaveSchoolFilter = null;
    target.ivBack = null;
    target.llFilterUnFinish = null;
    target.ivFilterUnFinish = null;
    target.llFilterFinish = null;
    target.ivFilterFinish = null;
    target.xRecyclerViewFilter = null;
    target.ivAllChoose = null;
    target.llAllChoose = null;
    target.tvFilterConfirm = null;
  }
}
