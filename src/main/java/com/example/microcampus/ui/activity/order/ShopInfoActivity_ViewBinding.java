/*
 * Fills ShopInfoActivity's list and customer-service image fields from its views by id, and clears
 * them on unbind. The one-argument constructor looks them up in the window's decor view, so it
 * must run after the content view is set. A missing id or a wrong view type throws, and a second
 * unbind throws because the target is already cleared.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
    this.target = target;

    target.xRecyclerViewShopInfo = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_shop_info, "field 'xRecyclerViewShopInfo'", XRecyclerView.class);
    target.ivShopInfoCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_customer_service, "field 'ivShopInfoCustomerService'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewShopInfo = null;
    target.ivShopInfoCustomerService = null;
  }
}
