/*
 * Fills MyOrderListActivity's fifteen tab fields from its layout: a row, a label and an underline
 * for each of five tabs. unbind clears them again. No click listeners are attached here, because
 * the activity registers itself on the rows in initViewsAndEvents.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already gone.
   */
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    // Each id must exist with a matching type, otherwise the lookup throws an exception naming the
    // quoted field. A renamed or retyped layout view therefore fails as soon as the activity
    // binds.
    target.rlMyOrderListAll = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_all, "field 'rlMyOrderListAll'", RelativeLayout.class);
    target.tvMyOrderListAll = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_all, "field 'tvMyOrderListAll'", TextView.class);
    // Underlines are bound as plain View with no cast, since the activity only toggles their
    // visibility.
    target.lineAll = Utils.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.rlMyOrderListObligation = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_obligation, "field 'rlMyOrderListObligation'", RelativeLayout.class);
    target.tvMyOrderListObligation = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_obligation, "field 'tvMyOrderListObligation'", TextView.class);
    target.lineObligation = Utils.findRequiredView(source, R.id.line_obligation, "field 'lineObligation'");
    target.rlMyOrderListDelivery = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_delivery, "field 'rlMyOrderListDelivery'", RelativeLayout.class);
    target.tvMyOrderListDelivery = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_delivery, "field 'tvMyOrderListDelivery'", TextView.class);
    target.lineDelivery = Utils.findRequiredView(source, R.id.line_delivery, "field 'lineDelivery'");
    target.rlMyOrderListUse = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_use, "field 'rlMyOrderListUse'", RelativeLayout.class);
    target.tvMyOrderListUse = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_use, "field 'tvMyOrderListUse'", TextView.class);
    target.lineUse = Utils.findRequiredView(source, R.id.line_use, "field 'lineUse'");
    target.rlMyOrderListEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_evaluate, "field 'rlMyOrderListEvaluate'", RelativeLayout.class);
    target.tvMyOrderListEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_evaluate, "field 'tvMyOrderListEvaluate'", TextView.class);
    target.lineEvaluate = Utils.findRequiredView(source, R.id.line_evaluate, "field 'lineEvaluate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are reset here; with no listeners attached by this binding, there is nothing
    // else to detach.
    target.rlMyOrderListAll = null;
    target.tvMyOrderListAll = null;
    target.lineAll = null;
    target.rlMyOrderListObligation = null;
    target.tvMyOrderListObligation = null;
    target.lineObligation = null;
    target.rlMyOrderListDelivery = null;
    target.tvMyOrderListDelivery = null;
    target.lineDelivery = null;
    target.rlMyOrderListUse = null;
    target.tvMyOrderListUse = null;
    target.lineUse = null;
    target.rlMyOrderListEvaluate = null;
    target.tvMyOrderListEvaluate = null;
    target.lineEvaluate = null;
  }
}
