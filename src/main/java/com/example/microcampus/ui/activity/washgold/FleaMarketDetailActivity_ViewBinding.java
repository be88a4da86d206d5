/*
 * Binds the activity's 17 view fields by resource id through ButterKnife's findRequiredViewAsType,
 * which throws if a view is missing or has another type. unbind nulls the same fields so the
 * activity no longer holds them. A binding can be cleared only once; its target is dropped on the
 * first call.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

public class FleaMarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FleaMarketDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * constructor runs or the required lookups fail.
   */
  public FleaMarketDetailActivity_ViewBinding(FleaMarketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that findRequiredViewAsType puts into its error message
   * when the id is absent or the view has the wrong class.
   */
  public FleaMarketDetailActivity_ViewBinding(FleaMarketDetailActivity target, View source) {
    this.target = target;

    target.ivFleamarketDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_fleamarket_details_head, "field 'ivFleamarketDetailHead'", ImageView.class);
    target.tvFleamarketDetailName = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_name, "field 'tvFleamarketDetailName'", TextView.class);
    target.tvFleamarketDetailTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_trust_value, "field 'tvFleamarketDetailTrustValue'", TextView.class);
    target.tvFleamarketDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_price, "field 'tvFleamarketDetailPrice'", TextView.class);
    target.tvFleamarketDetailType = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_type, "field 'tvFleamarketDetailType'", TextView.class);
    target.llFleamarketDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_address, "field 'llFleamarketDetailAddress'", LinearLayout.class);
    target.tvFleamarketDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_address, "field 'tvFleamarketDetailAddress'", LightNumTextView.class);
    target.recyclerViewPicList = Utils.findRequiredViewAsType(source, R.id.rv_fleamarket_details_picList, "field 'recyclerViewPicList'", RecyclerView.class);
    target.tvFleamarketDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_introduce, "field 'tvFleamarketDetailIntroduce'", TextView.class);
    target.llFleamarketDetailWords = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_words, "field 'llFleamarketDetailWords'", LinearLayout.class);
    target.tvFleamarketDetailWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_words_num, "field 'tvFleamarketDetailWordsNum'", TextView.class);
    target.recyclerViewWordsList = Utils.findRequiredViewAsType(source, R.id.rv_fleamarket_details_wordsList, "field 'recyclerViewWordsList'", RecyclerView.class);
    target.tvFleamarketDetailEnroll = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_enroll, "field 'tvFleamarketDetailEnroll'", TextView.class);
    target.tvFleamarketDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_title, "field 'tvFleamarketDetailTitle'", TextView.class);
    target.flFleamarketDetailMap = Utils.findRequiredViewAsType(source, R.id.fl_fleamarket_detail_map, "field 'flFleamarketDetailMap'", FrameLayout.class);
    target.llFleamarketDetailChat = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_chat, "field 'llFleamarketDetailChat'", LinearLayout.class);
    target.llFleamarketDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_details_bottom, "field 'llFleamarketDetailBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FleaMarketDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared, so it no longer holds the
    // activity.
    this.target = null;

    // Every field bound in the constructor is set back to null here, in the same order.
    target.ivFleamarketDetailHead = null;
    target.tvFleamarketDetailName = null;
    target.tvFleamarketDetailTrustValue = null;
    target.tvFleamarketDetailPrice = null;
    target.tvFleamarketDetailType = null;
    target.llFleamarketDetailAddress = null;
    target.tvFleamarketDetailAddress = null;
    target.recyclerViewPicList = null;
    target.tvFleamarketDetailIntroduce = null;
    target.llFleamarketDetailWords = null;
    target.tvFleamarketDetailWordsNum = null;
    target.recyclerViewWordsList = null;
    target.tvFleamarketDetailEnroll = null;
    target.tvFleamarketDetailTitle = null;
    target.flFleamarketDetailMap = null;
    target.llFleamarketDetailChat = null;
    target.llFleamarketDetailBottom = null;
  }
}
