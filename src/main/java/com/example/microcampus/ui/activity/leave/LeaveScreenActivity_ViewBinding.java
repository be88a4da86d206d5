/*
 * Fills the six view fields of LeaveScreenActivity by id from a root view and clears them on
 * unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveScreenActivity_ViewBinding implements Unbinder {
  private LeaveScreenActivity target;

  @UiThread
  public LeaveScreenActivity_ViewBinding(LeaveScreenActivity target) {
    // With no root view given, the lookup starts from the activity window's decor view, which
    // covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveScreenActivity_ViewBinding(LeaveScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type, and the quoted
    // field name appears in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_leave_screen_back, "field 'iv_back'", ImageView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_screen_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_screen_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_leave_screen_right, "field 'tv_right'", TextView.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_leave_screen_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_leave_screen_people, "field 'll_people'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveScreenActivity target = this.target;
    // Calling unbind twice throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.iv_back = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_right = null;
    target.rv_recyclerView = null;
    target.ll_people = null;
  }
}
