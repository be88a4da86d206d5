/*
 * Looks up the activity's three views by id in a root view and stores them in its package-private
 * fields; unbind clears those fields again. Once unbind has run, the binding cannot be used a
 * second time.
 */
package com.example.microcampus.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  /**
   * With no root given, the window's decor view is searched, so the whole content layout is
   * covered.
   */
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.recyclerViewDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_delivery_address, "field 'recyclerViewDeliveryAddress'", RecyclerView.class);
    target.tvDeliveryAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_add, "field 'tvDeliveryAddressAdd'", TextView.class);
    target.llNotDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_not_delivery_address, "field 'llNotDeliveryAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDeliveryAddress = null;
    target.tvDeliveryAddressAdd = null;
    target.llNotDeliveryAddress = null;
  }
}
