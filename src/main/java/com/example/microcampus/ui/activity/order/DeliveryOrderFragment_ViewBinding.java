/*
 * Finds the view with id xRecyclerView_delivery_order in source and assigns it to the fragment's
 * recycler field, failing if the view is missing or of another type. unbind clears both that field
 * and the stored target.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeliveryOrderFragment_ViewBinding implements Unbinder {
  private DeliveryOrderFragment target;

  @UiThread
  public DeliveryOrderFragment_ViewBinding(DeliveryOrderFragment target, View source) {
    this.target = target;

    target.xRecyclerViewDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_delivery_order, "field 'xRecyclerViewDeliveryOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewDeliveryOrder = null;
  }
}
