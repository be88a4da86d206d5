/*
 * Binds a filter row's three views from the row view: the check icon, the class-name text and the
 * drop-down button. The constructor looks up each id under source, and unbind sets the holder's
 * fields back to null. unbind runs only once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolFilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolFilterAdapter.MyViewHolder target;

  public LeaveSchoolFilterAdapter$MyViewHolder_ViewBinding(LeaveSchoolFilterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivFilterIfChoose = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_filter_ifChoose, "field 'ivFilterIfChoose'", ImageView.class);
    target.tvFilterClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_filter_className, "field 'tvFilterClassName'", TextView.class);
    target.ivFilterShow = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_filter_show, "field 'ivFilterShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolFilterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilterIfChoose = null;
    target.tvFilterClassName = null;
    target.ivFilterShow = null;
  }
}
