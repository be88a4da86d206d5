/*
 * Binds the four row views of a LeaveSchoolSearchAdapter.MyViewHolder by id from the inflated item
 * view and clears them again in unbind; the constructor runs when the holder calls
 * ButterKnife.bind, and unbind may follow only once.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolSearchAdapter.MyViewHolder target;

  @UiThread
  public LeaveSchoolSearchAdapter$MyViewHolder_ViewBinding(LeaveSchoolSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the item layout must
    // hold all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_state, "field 'tvState'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_className, "field 'tvClassName'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSchoolSearchAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.tvClassName = null;
    target.ivArrowRight = null;
  }
}
