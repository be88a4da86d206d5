/*
 * Fills the four text fields of a MyLeaveAdapter row holder from its row view, and sets them back
 * to null on unbind. The holder's constructor triggers this binding once per holder instance.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyLeaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLeaveAdapter.ViewHolder target;

  /**
   * Each lookup searches only the given row view, not the whole activity.
   */
  public MyLeaveAdapter$ViewHolder_ViewBinding(MyLeaveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMyLeaveItemTime = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_time, "field 'tvMyLeaveItemTime'", TextView.class);
    target.tvMyLeaveItemType = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_type, "field 'tvMyLeaveItemType'", TextView.class);
    target.tvMyLeaveItemDuration = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_duration, "field 'tvMyLeaveItemDuration'", TextView.class);
    target.tvMyLeaveItemState = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_state, "field 'tvMyLeaveItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLeaveAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyLeaveItemTime = null;
    target.tvMyLeaveItemType = null;
    target.tvMyLeaveItemDuration = null;
    target.tvMyLeaveItemState = null;
  }
}
