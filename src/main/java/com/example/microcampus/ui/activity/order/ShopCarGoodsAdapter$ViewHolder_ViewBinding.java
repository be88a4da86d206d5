/*
 * Looks up each view of one shopping-cart row by its id inside the row's view and stores it in the
 * matching field of the holder. unbind later clears those same fields.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so the row
 * layout must contain all eleven ids with these view classes. unbind works only once per binding.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ShopCarGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * call is detected.
   */
  private ShopCarGoodsAdapter.ViewHolder target;

  public ShopCarGoodsAdapter$ViewHolder_ViewBinding(ShopCarGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the id is missing or has
    // the wrong type, so a layout mismatch points straight at the field.
    target.shopCarGoodsCb = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_cb, "field 'shopCarGoodsCb'", ImageView.class);
    target.carGoodsPic = Utils.findRequiredViewAsType(source, R.id.car_goods_pic, "field 'carGoodsPic'", ImageView.class);
    target.carGoodsName = Utils.findRequiredViewAsType(source, R.id.car_goods_name, "field 'carGoodsName'", TextView.class);
    target.carGoodsYuanPrice = Utils.findRequiredViewAsType(source, R.id.car_goods_yuan_price, "field 'carGoodsYuanPrice'", TextView.class);
    target.carGoodsNum = Utils.findRequiredViewAsType(source, R.id.car_goods_num, "field 'carGoodsNum'", TextView.class);
    target.rlItemHomeItemRight = Utils.findRequiredViewAsType(source, R.id.rl_item_home_item_right, "field 'rlItemHomeItemRight'", RelativeLayout.class);
    target.llCarGoodsNormal = Utils.findRequiredViewAsType(source, R.id.ll_car_goods_normal, "field 'llCarGoodsNormal'", LinearLayout.class);
    target.shoppingcartBtnMinus = Utils.findRequiredViewAsType(source, R.id.shoppingcart_btn_minus, "field 'shoppingcartBtnMinus'", Button.class);
    target.shoppingcartTvNums = Utils.findRequiredViewAsType(source, R.id.shoppingcart_tv_nums, "field 'shoppingcartTvNums'", TextView.class);
    target.shoppingcartBtnPlus = Utils.findRequiredViewAsType(source, R.id.shoppingcart_btn_plus, "field 'shoppingcartBtnPlus'", Button.class);
    target.llCarGoodsEdit = Utils.findRequiredViewAsType(source, R.id.ll_car_goods_edit, "field 'llCarGoodsEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the member is cleared, so its fields can still be
    // reset after this binding has let go of it.
    ShopCarGoodsAdapter.ViewHolder target = this.target;
    // A second unbind finds the member already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released even while the holder object
    // itself stays reachable.
    target.shopCarGoodsCb = null;
    target.carGoodsPic = null;
    target.carGoodsName = null;
    target.carGoodsYuanPrice = null;
    target.carGoodsNum = null;
    target.rlItemHomeItemRight = null;
    target.llCarGoodsNormal = null;
    target.shoppingcartBtnMinus = null;
    target.shoppingcartTvNums = null;
    target.shoppingcartBtnPlus = null;
    target.llCarGoodsEdit = null;
  }
}
