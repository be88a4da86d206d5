/*
 * Connects ShopCarActivity's four view fields to views found in a root view, and routes clicks on
 * the select-all icon and the bottom button to onViewClicked. The constructor looks up each view
 * and fails if a required id is missing. It keeps both clickable views so unbind can detach their
 * listeners, and unbind clears every field and may run only once.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * Kept only so unbind can remove the select-all icon's listener.
   */
  private View view2131298711;

  private View view2131298707;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // When no root is given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.xRecyclerViewCar = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_car, "field 'xRecyclerViewCar'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopping_car_rb, "field 'shoppingCarRb' and method 'onViewClicked'");
    target.shoppingCarRb = Utils.castView(view, R.id.shopping_car_rb, "field 'shoppingCarRb'", ImageView.class);
    view2131298711 = view;
    // The debouncing listener swallows rapid repeat clicks, then passes the clicked view on so the
    // id switch in onViewClicked picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCarTransportationCost = Utils.findRequiredViewAsType(source, R.id.shop_car_transportation_cost, "field 'shopCarTransportationCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_goto_buy, "field 'shopCarGotoBuy' and method 'onViewClicked'");
    target.shopCarGotoBuy = Utils.castView(view, R.id.shop_car_goto_buy, "field 'shopCarGotoBuy'", Button.class);
    view2131298707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewCar = null;
    target.shoppingCarRb = null;
    target.shopCarTransportationCost = null;
    target.shopCarGotoBuy = null;

    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131298707.setOnClickListener(null);
    view2131298707 = null;
  }
}
