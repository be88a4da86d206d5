/*
 * Fills the five view fields of a ShopCarAdapter.ViewHolder from a row view and clears them again
 * on unbind. Every lookup is required, so a row layout lacking one of these ids fails as soon as
 * the holder is built.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.ViewHolder target;

  @UiThread
  public ShopCarAdapter$ViewHolder_ViewBinding(ShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // All fields are set here inside ButterKnife.bind, which is why the holder's constructor calls
    // bind before it uses recyclerViewCarGoods.
    target.shopCarStorehouseCb = Utils.findRequiredViewAsType(source, R.id.shop_car_storehouse_cb, "field 'shopCarStorehouseCb'", ImageView.class);
    target.shopCarStorehouseName = Utils.findRequiredViewAsType(source, R.id.shop_car_storehouse_name, "field 'shopCarStorehouseName'", TextView.class);
    target.recyclerViewCarGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_car_goods, "field 'recyclerViewCarGoods'", RecyclerView.class);
    target.tvFullDiscount = Utils.findRequiredViewAsType(source, R.id.tv_full_discount, "field 'tvFullDiscount'", TextView.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rlShopInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarAdapter.ViewHolder target = this.target;
    // Throws on a second call because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCarStorehouseCb = null;
    target.shopCarStorehouseName = null;
    target.recyclerViewCarGoods = null;
    target.tvFullDiscount = null;
    target.rlShopInfo = null;
  }
}
