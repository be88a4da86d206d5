/*
 * Fills GoodsInfoFragment's view fields from a given root view and later releases them. The
 * constructor stores the fragment and assigns every field in one pass. Each lookup names its
 * field, so a failed lookup can report which one. unbind drops the stored fragment first, then
 * sets each of the same fields back to null. Construct this only after the fragment's view exists,
 * and call unbind once when that view is torn down; after that the fragment's view fields are all
 * null.
 */
package com.example.microcampus.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.GoodsInfo.GradationScrollView;
import com.example.microcampus.widget.GoodsInfo.ScrollViewContainer;
import com.youth.banner.Banner;

/**
 * Binds the view fields of GoodsInfoFragment by id;
 * unbind() clears them and may run only once.
 */
public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, and that null is what marks the bindings as
   * cleared.
   */
  private GoodsInfoFragment target;

  /**
   * Must run on the UI thread. source is the root view searched for every id, and fields are
   * filled in declaration order, so a lookup that fails early leaves the later fields unset.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(GoodsInfoFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.bannerGoodsInfTopImg = Utils.findRequiredViewAsType(source, R.id.banner_goods_inf_top_img, "field 'bannerGoodsInfTopImg'", Banner.class);
    target.tvGoodsInfoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_title, "field 'tvGoodsInfoTopTitle'", TextView.class);
    target.tvGoodsInfoTopExpress = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_express, "field 'tvGoodsInfoTopExpress'", TextView.class);
    target.tvGoodInfoTopStore = Utils.findRequiredViewAsType(source, R.id.tv_good_info_top_store, "field 'tvGoodInfoTopStore'", TextView.class);
    target.tvGoodsInfoTopRomotion = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_romotion, "field 'tvGoodsInfoTopRomotion'", TextView.class);
    target.tvGoodsInfoTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_price, "field 'tvGoodsInfoTopPrice'", TextView.class);
    target.tvGoodsInfoTopOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_original_price, "field 'tvGoodsInfoTopOriginalPrice'", TextView.class);
    target.tvGoodsInfoTopBuyersNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_buyers_num, "field 'tvGoodsInfoTopBuyersNum'", TextView.class);
    target.tvGoodsInfoTopIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_integral, "field 'tvGoodsInfoTopIntegral'", TextView.class);
    target.tvGoodsInfoTopShopName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_shop_name, "field 'tvGoodsInfoTopShopName'", TextView.class);
    target.tvGoodsInfoTopPraiseRate = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_praise_rate, "field 'tvGoodsInfoTopPraiseRate'", TextView.class);
    target.tvGoodsInfoTopMinus = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_minus, "field 'tvGoodsInfoTopMinus'", TextView.class);
    // This field is bound as an EditText, unlike the neighbouring TextViews, so its declared type
    // in the fragment must accept an EditText.
    target.tvGoodsInfoTopGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_goods_num, "field 'tvGoodsInfoTopGoodsNum'", EditText.class);
    target.tvGoodsInfoTopPlus = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_top_plus, "field 'tvGoodsInfoTopPlus'", TextView.class);
    // This and nlvGoodDetailBottomImgList are plain RecyclerView lookups; this class attaches no
    // adapter or layout manager to either.
    target.rvGoodsInfoTopList = Utils.findRequiredViewAsType(source, R.id.rv_goods_info_top_list, "field 'rvGoodsInfoTopList'", RecyclerView.class);
    target.llGoodsInfoTopListContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_top_list_content, "field 'llGoodsInfoTopListContent'", LinearLayout.class);
    // The scroll view and its container are custom widget classes, so these ids in the layout must
    // point at exactly those types, or the typed lookup fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", GradationScrollView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollViewContainer.class);
    target.tvGoodDetailBottomCollection = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_collection, "field 'tvGoodDetailBottomCollection'", TextView.class);
    target.llGoodDetailService = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_service, "field 'llGoodDetailService'", LinearLayout.class);
    target.tvGoodDetailBottomCustomService = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_custom_service, "field 'tvGoodDetailBottomCustomService'", TextView.class);
    target.tvGoodDetailBottomShopCart = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_shop_cart, "field 'tvGoodDetailBottomShopCart'", TextView.class);
    target.tvGoodDetailBottomBuy = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_buy, "field 'tvGoodDetailBottomBuy'", TextView.class);
    target.tvGoodDetailBottomImgList = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_img_list, "field 'tvGoodDetailBottomImgList'", TextView.class);
    target.nlvGoodDetailBottomImgList = Utils.findRequiredViewAsType(source, R.id.nlv_good_detail_bottom_img_list, "field 'nlvGoodDetailBottomImgList'", RecyclerView.class);
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    // The page's root layout, whose size changes onLayoutChange watches for the soft keyboard.
    target.activityRootView = Utils.findRequiredView(source, R.id.ll_goods_info_root, "field 'activityRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    GoodsInfoFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above turns any later call into the exception.
    this.target = null;

    // Nulling each view lets the fragment outlive its view hierarchy without holding references to
    // it. Every field set in the constructor is reset here, so a field added there must also be
    // added here.
    target.bannerGoodsInfTopImg = null;
    target.tvGoodsInfoTopTitle = null;
    target.tvGoodsInfoTopExpress = null;
    target.tvGoodInfoTopStore = null;
    target.tvGoodsInfoTopRomotion = null;
    target.tvGoodsInfoTopPrice = null;
    target.tvGoodsInfoTopOriginalPrice = null;
    target.tvGoodsInfoTopBuyersNum = null;
    target.tvGoodsInfoTopIntegral = null;
    target.tvGoodsInfoTopShopName = null;
    target.tvGoodsInfoTopPraiseRate = null;
    target.tvGoodsInfoTopMinus = null;
    target.tvGoodsInfoTopGoodsNum = null;
    target.tvGoodsInfoTopPlus = null;
    target.rvGoodsInfoTopList = null;
    target.llGoodsInfoTopListContent = null;
    target.scrollview = null;
    target.svContainer = null;
    target.tvGoodDetailBottomCollection = null;
    target.llGoodDetailService = null;
    target.tvGoodDetailBottomCustomService = null;
    target.tvGoodDetailBottomShopCart = null;
    target.tvGoodDetailBottomBuy = null;
    target.tvGoodDetailBottomImgList = null;
    target.nlvGoodDetailBottomImgList = null;
    target.llGoodDetailBottom = null;
    target.activityRootView = null;
  }
}
