/*
 * Does for MallClassifyAdapter.LinearViewHolder what the grid binding does for the grid holder.
 * The constructor fills the holder's five view fields from the item view, and unbind nulls them
 * again; unbind can run once only.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallClassifyAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as already released.
   */
  private MallClassifyAdapter.LinearViewHolder target;

  public MallClassifyAdapter$LinearViewHolder_ViewBinding(MallClassifyAdapter.LinearViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another class, naming the field in
    // the message.
    target.ivGoodsInfoItemGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_item_goods_pic, "field 'ivGoodsInfoItemGoodsPic'", ImageView.class);
    target.tvGoodsInfoItemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_name, "field 'tvGoodsInfoItemGoodsName'", TextView.class);
    target.tvGoodsInfoItemIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_integral_deduction, "field 'tvGoodsInfoItemIntegralDeduction'", TextView.class);
    target.tvGoodsInfoItemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_price, "field 'tvGoodsInfoItemGoodsPrice'", TextView.class);
    target.tvGoodsInfoItemGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_original_price, "field 'tvGoodsInfoItemGoodsOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassifyAdapter.LinearViewHolder target = this.target;
    // Stops a second unbind from running on a holder already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsInfoItemGoodsPic = null;
    target.tvGoodsInfoItemGoodsName = null;
    target.tvGoodsInfoItemIntegralDeduction = null;
    target.tvGoodsInfoItemGoodsPrice = null;
    target.tvGoodsInfoItemGoodsOriginalPrice = null;
  }
}
