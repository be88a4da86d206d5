/*
 * Binding class for LeaveInitiateActivity, in ButterKnife's generated form. It fills each
 * @BindView field by looking up its view id and checking the type, and unbind clears them again.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveInitiateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private LeaveInitiateActivity target;

  @UiThread
  public LeaveInitiateActivity_ViewBinding(LeaveInitiateActivity target) {
    // Binds against the activity's decor view, so every id must exist in the layout set by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveInitiateActivity_ViewBinding(LeaveInitiateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its view is missing or has the wrong
    // type.
    target.tv_leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_leave_type, "field 'tv_leave_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_submit, "field 'tv_submit'", TextView.class);
    target.tv_leave_days = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_leave_days, "field 'tv_leave_days'", TextView.class);
    target.et_leave_reason = Utils.findRequiredViewAsType(source, R.id.et_leave_initiate_leave_reason, "field 'et_leave_reason'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_initiate_img, "field 'rv_img'", RecyclerView.class);
    target.rv_approver = Utils.findRequiredViewAsType(source, R.id.rv_leave_initiate_approver_recyclerView, "field 'rv_approver'", RecyclerView.class);
    target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_initiate_copy_person, "field 'rv_copy_person'", RecyclerView.class);
    target.iv_photograph = Utils.findRequiredViewAsType(source, R.id.iv_leave_initiate_photograph, "field 'iv_photograph'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveInitiateActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view so the activity no longer holds them after unbinding.
    target.tv_leave_type = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_submit = null;
    target.tv_leave_days = null;
    target.et_leave_reason = null;
    target.rv_img = null;
    target.rv_approver = null;
    target.rv_copy_person = null;
    target.iv_photograph = null;
  }
}
