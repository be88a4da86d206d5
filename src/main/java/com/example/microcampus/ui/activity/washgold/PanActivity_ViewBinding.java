/*
 * Fills PanActivity's @BindView fields from a root view and clears them again on unbind; the
 * one-argument constructor uses the activity's decor view as that root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has a different
 * type, and names the field in its message.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.youth.banner.Banner;

public class PanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private PanActivity target;

  @UiThread
  public PanActivity_ViewBinding(PanActivity target) {
    // Searches the entire window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanActivity_ViewBinding(PanActivity target, View source) {
    this.target = target;

    // The thirteen lookups here must match the @BindView fields declared in PanActivity; adding a
    // field there needs a matching line here and in unbind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_pan_back, "field 'ivBack'", ImageView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.ban_pan_home, "field 'bannerHome'", Banner.class);
    target.llFunPublishParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_publish_parent, "field 'llFunPublishParent'", LinearLayout.class);
    target.llFunRunParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_run_parent, "field 'llFunRunParent'", LinearLayout.class);
    target.llFunJobParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_job_parent, "field 'llFunJobParent'", LinearLayout.class);
    target.llFunAppParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_app_parent, "field 'llFunAppParent'", LinearLayout.class);
    target.llFunMarketParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_fun_market_parent, "field 'llFunMarketParent'", LinearLayout.class);
    target.llItemRun = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_run, "field 'llItemRun'", LinearLayout.class);
    target.llItemJob = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_job, "field 'llItemJob'", LinearLayout.class);
    target.llItemApp = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_app, "field 'llItemApp'", LinearLayout.class);
    target.llItemMarket = Utils.findRequiredViewAsType(source, R.id.ll_pan_item_market, "field 'llItemMarket'", LinearLayout.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_pan_home_publish, "field 'ivPublish'", ImageView.class);
    target.ivPanMore = Utils.findRequiredViewAsType(source, R.id.iv_pan_more, "field 'ivPanMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are nulled, so the binding no longer refers to the
    // activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // unbind will throw a NullPointerException.
    target.ivBack = null;
    target.bannerHome = null;
    target.llFunPublishParent = null;
    target.llFunRunParent = null;
    target.llFunJobParent = null;
    target.llFunAppParent = null;
    target.llFunMarketParent = null;
    target.llItemRun = null;
    target.llItemJob = null;
    target.llItemApp = null;
    target.llItemMarket = null;
    target.ivPublish = null;
    target.ivPanMore = null;
  }
}
