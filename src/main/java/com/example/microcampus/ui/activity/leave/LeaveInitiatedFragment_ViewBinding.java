/*
 * Fills the five view fields of LeaveInitiatedFragment by looking up their ids under a given root
 * view, and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveInitiatedFragment_ViewBinding implements Unbinder {
  private LeaveInitiatedFragment target;

  @UiThread
  public LeaveInitiatedFragment_ViewBinding(LeaveInitiatedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_approval, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_initiate_leave = Utils.findRequiredViewAsType(source, R.id.ll_leave_approval_initiate_leave, "field 'll_initiate_leave'", LinearLayout.class);
    target.ll_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'll_linearLayout'", LinearLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveInitiatedFragment target = this.target;
    // A second unbind throws, because the first one nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment stop holding its old view hierarchy.
    target.xRecyclerView = null;
    target.ll_initiate_leave = null;
    target.ll_linearLayout = null;
    target.iv_msg = null;
    target.tv_msg = null;
  }
}
