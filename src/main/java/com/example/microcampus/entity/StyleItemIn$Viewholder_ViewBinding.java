/*
 * Binds the ten view fields of a StyleItemIn.Viewholder to views found by id in the row view, and
 * nulls them in unbind. Besides the row views shared with other list rows, it binds the mask
 * image, the temporary-state layout and the recommend badge. unbind may run only once: it clears
 * target first, so a second call hits the guard and throws.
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

public class StyleItemIn$Viewholder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private StyleItemIn.Viewholder target;

  @UiThread
  public StyleItemIn$Viewholder_ViewBinding(StyleItemIn.Viewholder target, View source) {
    this.target = target;

    // Every lookup is required; a missing view or a wrong type fails with the quoted field name.
    target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", ImageView.class);
    target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
    target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
    target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
    target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    target.ivItemHomeItemPraiseImg = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomeItemPraiseImg'", ImageView.class);
    // ivMask, llStyleTemporary and ivRecommend must also exist in the row layout, or binding fails
    // here.
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.llStyleTemporary = Utils.findRequiredViewAsType(source, R.id.ll_style_temporary, "field 'llStyleTemporary'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleItemIn.Viewholder target = this.target;
    // Without this check a second unbind would throw a NullPointerException on the first field
    // write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same ten fields the constructor set, releasing the holder's view references.
    target.ivItemHomeItemPic = null;
    target.tvItemHomeItemTitle = null;
    target.tvItemHomeItemTime = null;
    target.tvItemHomeItemPraise = null;
    target.tvItemHomeItemRead = null;
    target.llItemHomeItem = null;
    target.ivItemHomeItemPraiseImg = null;
    target.ivMask = null;
    target.llStyleTemporary = null;
    target.ivRecommend = null;
  }
}
