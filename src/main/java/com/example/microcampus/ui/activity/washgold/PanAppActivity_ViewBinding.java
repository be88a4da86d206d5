/*
 * Wires the eight view fields of PanAppActivity to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. Each lookup requires the id to exist with the expected type. unbind nulls every
 * bound field and may run only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PanAppActivity_ViewBinding implements Unbinder {
  private PanAppActivity target;

  @UiThread
  public PanAppActivity_ViewBinding(PanAppActivity target) {
    // Passes the window's decor view as the root, so all eight views are looked up under the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanAppActivity_ViewBinding(PanAppActivity target, View source) {
    this.target = target;

    target.llTimeParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_app_filter_time_parent, "field 'llTimeParent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_filter_time, "field 'tvTime'", TextView.class);
    target.llPriceParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_app_filter_price_parent, "field 'llPriceParent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_filter_price, "field 'tvPrice'", TextView.class);
    target.llTypeParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_app_filter_type_parent, "field 'llTypeParent'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_filter_type, "field 'tvType'", TextView.class);
    target.xrvList = Utils.findRequiredViewAsType(source, R.id.xrv_pan_app_list, "field 'xrvList'", XRecyclerView.class);
    // noData is declared as a plain View, so the untyped required lookup is enough.
    target.noData = Utils.findRequiredView(source, R.id.view_nodata, "field 'noData'");
  }

  @Override
  public void unbind() {
    PanAppActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTimeParent = null;
    target.tvTime = null;
    target.llPriceParent = null;
    target.tvPrice = null;
    target.llTypeParent = null;
    target.tvType = null;
    target.xrvList = null;
    target.noData = null;
  }
}
