/*
 * Connects the ten view fields of FleaMarketActivity to views in its layout by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root view. Each lookup uses ButterKnife's
 * required helpers, which throw when the id is absent or, for the typed lookups, when the view is
 * of another class. noData is looked up untyped as a plain View.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class FleaMarketActivity_ViewBinding implements Unbinder {
  private FleaMarketActivity target;

  public FleaMarketActivity_ViewBinding(FleaMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FleaMarketActivity_ViewBinding(FleaMarketActivity target, View source) {
    this.target = target;

    target.llFleamarketAddress = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_address, "field 'llFleamarketAddress'", LinearLayout.class);
    target.tvFleamarketAddress = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_address, "field 'tvFleamarketAddress'", TextView.class);
    target.llFleamarketTime = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_time, "field 'llFleamarketTime'", LinearLayout.class);
    target.tvFleamarketTime = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_time, "field 'tvFleamarketTime'", TextView.class);
    target.llFleamarketPraice = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_price, "field 'llFleamarketPraice'", LinearLayout.class);
    target.tvFleamarketPraice = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_price, "field 'tvFleamarketPraice'", TextView.class);
    target.llFreamarketType = Utils.findRequiredViewAsType(source, R.id.ll_fleamarket_type, "field 'llFreamarketType'", LinearLayout.class);
    target.tvFleamarketType = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_type, "field 'tvFleamarketType'", TextView.class);
    target.xRecyclerViewFleamarket = Utils.findRequiredViewAsType(source, R.id.rv_fleamarket_list, "field 'xRecyclerViewFleamarket'", XRecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.view_nodata, "field 'noData'");
  }

  /**
   * Sets target to null before clearing the fields, so a second call throws IllegalStateException
   * instead of clearing anything twice.
   */
  @Override
  public void unbind() {
    FleaMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFleamarketAddress = null;
    target.tvFleamarketAddress = null;
    target.llFleamarketTime = null;
    target.tvFleamarketTime = null;
    target.llFleamarketPraice = null;
    target.tvFleamarketPraice = null;
    target.llFreamarketType = null;
    target.tvFleamarketType = null;
    target.xRecyclerViewFleamarket = null;
    target.noData = null;
  }
}
