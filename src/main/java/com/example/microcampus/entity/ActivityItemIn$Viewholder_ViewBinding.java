/*
 * Fills the seven view fields of an ActivityItemIn.Viewholder from a source view by looking up
 * each required resource id with a type check. unbind then nulls those fields and the stored
 * target. Only one unbind per binding is allowed; a repeat call throws because the target is
 * already gone.
 */
package com.example.microcampus.entity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivityItemIn$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; becomes null after unbind and serves as the cleared marker.
   */
  private ActivityItemIn.Viewholder target;

  @UiThread
  public ActivityItemIn$Viewholder_ViewBinding(ActivityItemIn.Viewholder target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found under source or has the wrong view class, naming
    // the quoted field in the error.
    target.iv_item_home_item_praise_img = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'iv_item_home_item_praise_img'", ImageView.class);
    target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", ImageView.class);
    target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
    target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
    target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
    target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityItemIn.Viewholder target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    target.iv_item_home_item_praise_img = null;
    target.ivItemHomeItemPic = null;
    target.tvItemHomeItemTitle = null;
    target.tvItemHomeItemTime = null;
    target.tvItemHomeItemPraise = null;
    target.tvItemHomeItemRead = null;
    target.llItemHomeItem = null;
  }
}
