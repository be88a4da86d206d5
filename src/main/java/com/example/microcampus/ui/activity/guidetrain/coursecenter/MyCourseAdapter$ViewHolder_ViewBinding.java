/*
 * Binds the seven views of one course list row to the fields of a MyCourseAdapter.ViewHolder, then
 * clears them on unbind(). The holder's constructor triggers the binding through ButterKnife.bind,
 * and every lookup runs against the row's own item view.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder target;

  /**
   * source is the inflated row view. Each id must exist in it with the stated type, or
   * construction fails with an exception naming the field.
   */
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image node must be a RoundedImageView for the type check to pass.
    target.ivMyCourseItemImg = Utils.findRequiredViewAsType(source, R.id.iv_my_course_item_img, "field 'ivMyCourseItemImg'", RoundedImageView.class);
    target.tvMyCourseItemTitel = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_titel, "field 'tvMyCourseItemTitel'", TextView.class);
    target.tvMyCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_content, "field 'tvMyCourseItemContent'", TextView.class);
    target.tvMyCourseItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_house, "field 'tvMyCourseItemHouse'", TextView.class);
    target.tvMyCourseItemNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_num, "field 'tvMyCourseItemNum'", TextView.class);
    target.tvMyCourseItemState = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_state, "field 'tvMyCourseItemState'", TextView.class);
    target.ivMyCourseItemComplete = Utils.findRequiredViewAsType(source, R.id.iv_my_course_item_complete, "field 'ivMyCourseItemComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws rather than clearing a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order.
    target.ivMyCourseItemImg = null;
    target.tvMyCourseItemTitel = null;
    target.tvMyCourseItemContent = null;
    target.tvMyCourseItemHouse = null;
    target.tvMyCourseItemNum = null;
    target.tvMyCourseItemState = null;
    target.ivMyCourseItemComplete = null;
  }
}
