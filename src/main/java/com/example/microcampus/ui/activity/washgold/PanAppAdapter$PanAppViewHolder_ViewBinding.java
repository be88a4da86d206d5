/*
 * Assigns the nine views of one list row to the fields of a PanAppViewHolder and releases them in
 * unbind. The constructor receives the holder and its inflated item view. Every lookup requires
 * its id to be present with the stated type, so a row layout missing one of these ids fails when
 * the holder is created, not later at bind time.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanAppAdapter$PanAppViewHolder_ViewBinding implements Unbinder {
  private PanAppAdapter.PanAppViewHolder target;

  @UiThread
  public PanAppAdapter$PanAppViewHolder_ViewBinding(PanAppAdapter.PanAppViewHolder target,
      View source) {
    // The holder is kept so unbind can clear its fields later. It becomes null once unbind has
    // run.
    this.target = target;

    target.ivItemPanAppPic = Utils.findRequiredViewAsType(source, R.id.iv_item_pan_app_pic, "field 'ivItemPanAppPic'", ImageView.class);
    target.tvItemPanAppState = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_state, "field 'tvItemPanAppState'", TextView.class);
    target.tvItemPanAppType = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_type, "field 'tvItemPanAppType'", TextView.class);
    target.tvItemPanAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_title, "field 'tvItemPanAppTitle'", TextView.class);
    target.tvItemPanAppTime = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_time, "field 'tvItemPanAppTime'", TextView.class);
    target.tvItemPanAppMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_money, "field 'tvItemPanAppMoney'", TextView.class);
    target.tvItemPanAppDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_delete, "field 'tvItemPanAppDelete'", TextView.class);
    target.tvItemPanAppOpen = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_open, "field 'tvItemPanAppOpen'", TextView.class);
    target.llItemPanAppParent = Utils.findRequiredViewAsType(source, R.id.ll_item_pan_app_parent, "field 'llItemPanAppParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PanAppAdapter.PanAppViewHolder target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer refers to the row's views.
    target.ivItemPanAppPic = null;
    target.tvItemPanAppState = null;
    target.tvItemPanAppType = null;
    target.tvItemPanAppTitle = null;
    target.tvItemPanAppTime = null;
    target.tvItemPanAppMoney = null;
    target.tvItemPanAppDelete = null;
    target.tvItemPanAppOpen = null;
    target.llItemPanAppParent = null;
  }
}
