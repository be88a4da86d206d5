/*
 * Binds MallSearchActivity's five annotated view fields and releases them again. Each field is
 * looked up by its id in a source view and checked against the field's type. The one-argument
 * constructor uses the activity window's decor view as that source. unbind clears the fields and
 * the target, and a second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
  private MallSearchActivity target;

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.rvMallSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_mall_search_history, "field 'rvMallSearchHistory'", RecyclerView.class);
    target.tvMallSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mall_search_empty, "field 'tvMallSearchEmpty'", TextView.class);
    target.slMallSearchHistory = Utils.findRequiredViewAsType(source, R.id.sl_mall_search_history, "field 'slMallSearchHistory'", ScrollView.class);
    target.rvMallSearchGoods = Utils.findRequiredViewAsType(source, R.id.rv_mall_search_goods, "field 'rvMallSearchGoods'", XRecyclerView.class);
    target.tvMallSearchGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mall_search_goods_empty, "field 'tvMallSearchGoodsEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MallSearchActivity target = this.target;
    // target is set to null right after this check, which is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMallSearchHistory = null;
    target.tvMallSearchEmpty = null;
    target.slMallSearchHistory = null;
    target.rvMallSearchGoods = null;
    target.tvMallSearchGoodsEmpty = null;
  }
}
