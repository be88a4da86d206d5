/*
 * Connects the six view fields of FleaMarketAdapter.MyViewHolder to views of one inflated
 * item_fleamarket row by id and clears them on unbind. ButterKnife.bind(this, itemView) in
 * MyViewHolder's constructor reaches this constructor with that row view as source. A missing id
 * or a view of the wrong class makes the lookup throw while the row is being created.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class FleaMarketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FleaMarketAdapter.MyViewHolder target;

  public FleaMarketAdapter$MyViewHolder_ViewBinding(FleaMarketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivItemFleamarketPic = Utils.findRequiredViewAsType(source, R.id.iv_item_fleamarket_pic, "field 'ivItemFleamarketPic'", ImageView.class);
    target.tvItemFleamarketTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_title, "field 'tvItemFleamarketTitle'", TextView.class);
    target.tvItemFleamarketType = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_type, "field 'tvItemFleamarketType'", TextView.class);
    target.tvItemFleamarketTime = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_time, "field 'tvItemFleamarketTime'", TextView.class);
    target.tvItemFleamarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_price, "field 'tvItemFleamarketPrice'", TextView.class);
    target.tvItemFleamarketLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_lookdetail, "field 'tvItemFleamarketLookDetail'", TextView.class);
  }

  /**
   * A second unbind finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FleaMarketAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFleamarketPic = null;
    target.tvItemFleamarketTitle = null;
    target.tvItemFleamarketType = null;
    target.tvItemFleamarketTime = null;
    target.tvItemFleamarketPrice = null;
    target.tvItemFleamarketLookDetail = null;
  }
}
