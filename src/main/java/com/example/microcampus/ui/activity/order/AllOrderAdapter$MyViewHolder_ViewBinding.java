/*
 * Connects the views of one order row to the fields of AllOrderAdapter.MyViewHolder, and later
 * releases them. The constructor looks up each view by id in the inflated row and stores it in the
 * holder. It fails at once if a view is absent or has another type. unbind reverses this by
 * nulling every field and the stored holder, and it can run only once per binding.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AllOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been cleared.
   */
  private AllOrderAdapter.MyViewHolder target;

  @UiThread
  public AllOrderAdapter$MyViewHolder_ViewBinding(AllOrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. On failure it
    // throws with the quoted field description in the message, so a renamed layout id fails when
    // the row is created rather than at first use.
    target.rlAllOrderTop = Utils.findRequiredViewAsType(source, R.id.rl_all_order_top, "field 'rlAllOrderTop'", RelativeLayout.class);
    target.ivAllOrderShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_all_order_shop_logo, "field 'ivAllOrderShopLogo'", ImageView.class);
    target.tvAllOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_all_order_shop_name, "field 'tvAllOrderShopName'", TextView.class);
    target.tvAllOrderOrderState = Utils.findRequiredViewAsType(source, R.id.tv_all_order_orderState, "field 'tvAllOrderOrderState'", TextView.class);
    target.recyclerViewGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_list, "field 'recyclerViewGoodsList'", RecyclerView.class);
    target.tvAllOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_goodsNum, "field 'tvAllOrderGoodsNum'", TextView.class);
    target.tvAllOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_order_totalPrice, "field 'tvAllOrderTotalPrice'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderState1 = Utils.findRequiredViewAsType(source, R.id.tv_order_state1, "field 'tvOrderState1'", TextView.class);
    target.llAllOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_all_order_status, "field 'llAllOrderStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row views be collected even while the holder object
    // itself is still referenced.
    target.rlAllOrderTop = null;
    target.ivAllOrderShopLogo = null;
    target.tvAllOrderShopName = null;
    target.tvAllOrderOrderState = null;
    target.recyclerViewGoodsList = null;
    target.tvAllOrderGoodsNum = null;
    target.tvAllOrderTotalPrice = null;
    target.tvOrderState = null;
    target.tvOrderState1 = null;
    target.llAllOrderStatus = null;
  }
}
