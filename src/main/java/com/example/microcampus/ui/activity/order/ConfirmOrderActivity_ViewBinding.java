/*
 * Binds six views of the confirm-order screen into fields of a ConfirmOrderActivity and clears
 * them again. The constructor finds each view by resource id under a source view and casts it to
 * the field's type. unbind nulls the same six fields and the stored target, so each binding can be
 * released only once.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no source given, lookups search the activity window's decor view, the root holding the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted string, when the id is
    // absent under source or the view has another type, so every id must exist in the bound
    // layout.
    target.xRecyclerViewConfirmOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_confirm_order, "field 'xRecyclerViewConfirmOrder'", XRecyclerView.class);
    target.tvConfiremOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_totalPrice, "field 'tvConfiremOrderTotalPrice'", TextView.class);
    target.tvConfirmOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_submit, "field 'tvConfirmOrderSubmit'", TextView.class);
    target.rlConfirmOrderDiscount = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_discount, "field 'rlConfirmOrderDiscount'", RelativeLayout.class);
    target.tvConfirmOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_discount, "field 'tvConfirmOrderDiscount'", TextView.class);
    target.switchConfirmOrderIsNeedDiscount = Utils.findRequiredViewAsType(source, R.id.switch_confirm_order_isNeedDiscount, "field 'switchConfirmOrderIsNeedDiscount'", Switch.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.xRecyclerViewConfirmOrder = null;
    target.tvConfiremOrderTotalPrice = null;
    target.tvConfirmOrderSubmit = null;
    target.rlConfirmOrderDiscount = null;
    target.tvConfirmOrderDiscount = null;
    target.switchConfirmOrderIsNeedDiscount = null;
  }
}
