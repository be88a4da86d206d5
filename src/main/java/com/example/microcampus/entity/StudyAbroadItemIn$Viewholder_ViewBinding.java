/*
 * Wires the seven view fields of a StudyAbroadItemIn.Viewholder to views found by id in a row
 * view, and clears them again in unbind. The constructor fills every field before the holder's
 * code reads them. unbind may run only once, because it nulls the target reference on its first
 * call.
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

public class StudyAbroadItemIn$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set in the constructor and nulled by unbind, so null here means the
   * bindings were already cleared.
   */
  private StudyAbroadItemIn.Viewholder target;

  @UiThread
  public StudyAbroadItemIn$Viewholder_ViewBinding(StudyAbroadItemIn.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and of this type in the source; the quoted field
    // name goes into the error raised when it is missing.
    target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", ImageView.class);
    target.ivItemHomeItemPraiseImg = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomeItemPraiseImg'", ImageView.class);
    target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
    target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
    target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
    target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAbroadItemIn.Viewholder target = this.target;
    // Guards against a repeated unbind; without it a second call would fail with a
    // NullPointerException instead of this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call reaches the guard
    // above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivItemHomeItemPic = null;
    target.ivItemHomeItemPraiseImg = null;
    target.tvItemHomeItemTitle = null;
    target.tvItemHomeItemTime = null;
    target.tvItemHomeItemPraise = null;
    target.tvItemHomeItemRead = null;
    target.llItemHomeItem = null;
  }
}
