/*
 * Binds eight views of one confirm-order card into the fields of a
 * ConfirmOrderAdapter.MyViewHolder, and clears them on unbind. The holder's constructor passes its
 * own row view as source, so each lookup searches only that row. Binding and unbinding touch the
 * same eight fields. After unbind those fields are null until the holder is bound again.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ConfirmOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.MyViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$MyViewHolder_ViewBinding(ConfirmOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view's type differs from
    // the field's.
    target.tvConfirmOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_shop_name, "field 'tvConfirmOrderShopName'", TextView.class);
    target.recyclerViewConfirmOrderGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_confirm_order_goods_list, "field 'recyclerViewConfirmOrderGoodsList'", RecyclerView.class);
    target.rlConfirmOrderInvoice = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_invoice, "field 'rlConfirmOrderInvoice'", RelativeLayout.class);
    target.tvConfirmOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_invoice, "field 'tvConfirmOrderInvoice'", TextView.class);
    // The field whose name starts with tc is bound to the id tv_confirm_order_totalPrice. This
    // search is limited to this row's view.
    target.tcConfirmOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_totalPrice, "field 'tcConfirmOrderTotalPrice'", TextView.class);
    target.tvConfirmOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_goodsNum, "field 'tvConfirmOrderGoodsNum'", TextView.class);
    target.rlDistributionMode = Utils.findRequiredViewAsType(source, R.id.rl_distribution_mode, "field 'rlDistributionMode'", RelativeLayout.class);
    target.tvDistributionModeName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_mode_name, "field 'tvDistributionModeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the holder's references to the row views.
    target.tvConfirmOrderShopName = null;
    target.recyclerViewConfirmOrderGoodsList = null;
    target.rlConfirmOrderInvoice = null;
    target.tvConfirmOrderInvoice = null;
    target.tcConfirmOrderTotalPrice = null;
    target.tvConfirmOrderGoodsNum = null;
    target.rlDistributionMode = null;
    target.tvDistributionModeName = null;
  }
}
