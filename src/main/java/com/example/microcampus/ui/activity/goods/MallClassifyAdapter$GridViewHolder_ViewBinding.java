/*
 * Binds the ten view fields of MallClassifyAdapter.GridViewHolder to children of an item view and
 * later releases them. The constructor looks up each id inside the source view, checks the view's
 * class and assigns it to the matching holder field. unbind nulls the same fields and works only
 * once, because its first call drops the stored target reference.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MallClassifyAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private MallClassifyAdapter.GridViewHolder target;

  public MallClassifyAdapter$GridViewHolder_ViewBinding(MallClassifyAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field name appears in that error message.
    target.ivShopInfoGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_goodImg, "field 'ivShopInfoGoodImg'", RoundedImageView.class);
    target.ivShopInfoHot = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_hot, "field 'ivShopInfoHot'", ImageView.class);
    target.ivShopInfoNew = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_new, "field 'ivShopInfoNew'", ImageView.class);
    target.ivShopInfoPromotion = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_promotion, "field 'ivShopInfoPromotion'", ImageView.class);
    target.ivShopInfoBoutique = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_boutique, "field 'ivShopInfoBoutique'", ImageView.class);
    target.ivShopInfoGroupGoods = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_groupGoods, "field 'ivShopInfoGroupGoods'", ImageView.class);
    target.tvShopInfoGoodName = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_goodName, "field 'tvShopInfoGoodName'", TextView.class);
    target.tvShopInfoIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_integral_deduction, "field 'tvShopInfoIntegralDeduction'", TextView.class);
    target.tvShopInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_price, "field 'tvShopInfoPrice'", TextView.class);
    target.tvShopInfoOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_original_price, "field 'tvShopInfoOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassifyAdapter.GridViewHolder target = this.target;
    // A repeated unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references the views of the item it was bound
    // to.
    target.ivShopInfoGoodImg = null;
    target.ivShopInfoHot = null;
    target.ivShopInfoNew = null;
    target.ivShopInfoPromotion = null;
    target.ivShopInfoBoutique = null;
    target.ivShopInfoGroupGoods = null;
    target.tvShopInfoGoodName = null;
    target.tvShopInfoIntegralDeduction = null;
    target.tvShopInfoPrice = null;
    target.tvShopInfoOriginalPrice = null;
  }
}
