/*
 * Binds four views of one goods row, namely image, title, price and count, into a
 * ConfirmOrderGoodsListAdapter.MyViewHolder and clears them on unbind. Lookups search only the row
 * view passed as source. Each id must be present there with the expected type, or the constructor
 * throws.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ConfirmOrderGoodsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderGoodsListAdapter.MyViewHolder target;

  @UiThread
  public ConfirmOrderGoodsListAdapter$MyViewHolder_ViewBinding(
      ConfirmOrderGoodsListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this call throw, naming the field from the
    // quoted string.
    target.ivOrderGoodsListImg = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_list_img, "field 'ivOrderGoodsListImg'", ImageView.class);
    target.tvOrderGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_list_title, "field 'tvOrderGoodsListTitle'", TextView.class);
    target.tvOrderGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_list_price, "field 'tvOrderGoodsListPrice'", TextView.class);
    target.tvOrderGoodsListGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_list_goodsNum, "field 'tvOrderGoodsListGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderGoodsListAdapter.MyViewHolder target = this.target;
    // A repeat call throws because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderGoodsListImg = null;
    target.tvOrderGoodsListTitle = null;
    target.tvOrderGoodsListPrice = null;
    target.tvOrderGoodsListGoodsNum = null;
  }
}
