/*
 * Connects the shop-item row holder's ten view fields to the views in its row layout and lets them
 * be released again. The constructor looks up each view by its id in the given row view, checks
 * its type and stores it in the matching holder field; unbind() later clears every one of those
 * fields. One binding object serves one holder, and unbind() may run only once on it.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ShopInfoAdapter$ShopInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; it stays set from the constructor until the first unbind(), and
   * that call uses it to tell a second call from a first.
   */
  private ShopInfoAdapter.ShopInfoViewHolder target;

  /**
   * source is the row's root view; every id below must be found under it with the stated type, or
   * the lookup fails here rather than later when the adapter fills the row.
   */
  public ShopInfoAdapter$ShopInfoViewHolder_ViewBinding(ShopInfoAdapter.ShopInfoViewHolder target,
      View source) {
    this.target = target;

    // The image field is typed as RoundedImageView, so the view with this id must be that widget
    // and not a plain ImageView. The quoted name only labels the field in the error message of a
    // failed lookup.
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
    ShopInfoAdapter.ShopInfoViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder can be
    // garbage-collected even though this binding object lives on.
    this.target = null;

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
