/*
 * Binds the fragment's @BindView fields to the views with matching ids under a given root view,
 * and unbind clears them again. Each lookup in the constructor fails if its id is missing or the
 * view has another type. unbind releases the fragment and sets every field to null, and it may run
 * only once per binding.
 */
package com.example.microcampus.ui.activity.declare;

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

public class DeclareInitiatedFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses it to find the fields to null and then drops it.
   */
  private DeclareInitiatedFragment target;

  @UiThread
  public DeclareInitiatedFragment_ViewBinding(DeclareInitiatedFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the id is missing from source or the view is not
    // an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_approval, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_initiate_leave = Utils.findRequiredViewAsType(source, R.id.ll_leave_approval_initiate_leave, "field 'll_initiate_leave'", LinearLayout.class);
    target.ll_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'll_linearLayout'", LinearLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_initiate_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave_approval_initiate_leave, "field 'tv_initiate_leave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareInitiatedFragment target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so they must not be touched until they are
    // bound again.
    target.xRecyclerView = null;
    target.ll_initiate_leave = null;
    target.ll_linearLayout = null;
    target.iv_msg = null;
    target.tv_msg = null;
    target.tv_initiate_leave = null;
  }
}
