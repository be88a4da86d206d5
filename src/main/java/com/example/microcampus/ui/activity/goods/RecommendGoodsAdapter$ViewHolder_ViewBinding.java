/*
 * Wires the five views of a recommended-goods row into the fields of a
 * RecommendGoodsAdapter.ViewHolder, and later detaches them. The constructor finds each view by id
 * inside the row's source view and casts it to the field's type. unbind nulls the same fields and
 * drops the held target, so each binding can be released once.
 */
package com.example.microcampus.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RecommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private RecommendGoodsAdapter.ViewHolder target;

  @UiThread
  public RecommendGoodsAdapter$ViewHolder_ViewBinding(RecommendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.ivGoodsInfoItemGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_item_goods_pic, "field 'ivGoodsInfoItemGoodsPic'", ImageView.class);
    target.tvGoodsInfoItemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_name, "field 'tvGoodsInfoItemGoodsName'", TextView.class);
    target.tvGoodsInfoItemIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_integral_deduction, "field 'tvGoodsInfoItemIntegralDeduction'", TextView.class);
    target.tvGoodsInfoItemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_price, "field 'tvGoodsInfoItemGoodsPrice'", TextView.class);
    target.tvGoodsInfoItemGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_original_price, "field 'tvGoodsInfoItemGoodsOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of nulling fields of a holder this binding no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views.
    target.ivGoodsInfoItemGoodsPic = null;
    target.tvGoodsInfoItemGoodsName = null;
    target.tvGoodsInfoItemIntegralDeduction = null;
    target.tvGoodsInfoItemGoodsPrice = null;
    target.tvGoodsInfoItemGoodsOriginalPrice = null;
  }
}
