/*
 * Connects the three annotated view fields of SelectDeliveryAddressActivity (the address list, the
 * add button and the empty-state layout) to views found by id under a root view. The one-argument
 * constructor takes that root from the activity window's decor view. findRequiredViewAsType
 * fetches each id and casts the view to the named class. The quoted field name appears in its
 * error message if a view is missing or of another class. unbind later sets the fields back to
 * null.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SelectDeliveryAddressActivity_ViewBinding implements Unbinder {
  private SelectDeliveryAddressActivity target;

  @UiThread
  public SelectDeliveryAddressActivity_ViewBinding(SelectDeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeliveryAddressActivity_ViewBinding(SelectDeliveryAddressActivity target,
      View source) {
    this.target = target;

    target.recyclerViewSelectDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_select_delivery_address, "field 'recyclerViewSelectDeliveryAddress'", RecyclerView.class);
    target.tvSelectDeliveryAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_add, "field 'tvSelectDeliveryAddressAdd'", TextView.class);
    target.llNotSelectDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_not_select_delivery_address, "field 'llNotSelectDeliveryAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryAddressActivity target = this.target;
    // The target is cleared before the views, so a second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSelectDeliveryAddress = null;
    target.tvSelectDeliveryAddressAdd = null;
    target.llNotSelectDeliveryAddress = null;
  }
}
