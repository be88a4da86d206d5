/*
 * Binds the seven row views of a MyCourseLineAdapter.ViewHolder to its fields and clears them on
 * unbind(). It uses the same row ids and widget types as the MyCourseAdapter holder binding, since
 * both adapters inflate the same item layout.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyCourseLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseLineAdapter.ViewHolder target;

  /**
   * Called when the holder binds itself against its item view. Every id must be present in that
   * row with the stated class.
   */
  public MyCourseLineAdapter$ViewHolder_ViewBinding(MyCourseLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    MyCourseLineAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. A null value here means unbind() already ran, so this call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the holder outlive its row without keeping those views.
    target.ivMyCourseItemImg = null;
    target.tvMyCourseItemTitel = null;
    target.tvMyCourseItemContent = null;
    target.tvMyCourseItemHouse = null;
    target.tvMyCourseItemNum = null;
    target.tvMyCourseItemState = null;
    target.ivMyCourseItemComplete = null;
  }
}
