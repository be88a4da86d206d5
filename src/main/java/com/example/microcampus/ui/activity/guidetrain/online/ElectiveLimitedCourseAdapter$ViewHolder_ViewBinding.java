/*
 * Fills the seven view fields of an ElectiveLimitedCourseAdapter.ViewHolder from its item view and
 * clears them on unbind. Each lookup is required and typed, so a missing id or a view of another
 * class fails while the binding is built instead of leaving a null field. The holder's constructor
 * reaches this class through ButterKnife.bind, so its sizing code can use the fields right after
 * binding. Calling unbind twice throws IllegalStateException, because the first call drops the
 * target reference.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ElectiveLimitedCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectiveLimitedCourseAdapter.ViewHolder target;

  public ElectiveLimitedCourseAdapter$ViewHolder_ViewBinding(ElectiveLimitedCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLimitedCourseItemPic = Utils.findRequiredViewAsType(source, R.id.iv_limited_course_item_pic, "field 'ivLimitedCourseItemPic'", RoundedImageView.class);
    target.tvLimitedCourseItemTime = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_time, "field 'tvLimitedCourseItemTime'", TextView.class);
    target.tvLimitedCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_title, "field 'tvLimitedCourseItemTitle'", TextView.class);
    target.tvLimitedCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_content, "field 'tvLimitedCourseItemContent'", TextView.class);
    target.tvLimitedCourseItemAdd = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_add, "field 'tvLimitedCourseItemAdd'", TextView.class);
    target.llLimitedCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_limited_course_item, "field 'llLimitedCourseItem'", LinearLayout.class);
    target.rlLimitedCourseItem = Utils.findRequiredViewAsType(source, R.id.rl_limited_course_item_relativeLayout, "field 'rlLimitedCourseItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElectiveLimitedCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the item's views from the holder once the binding is cleared.
    target.ivLimitedCourseItemPic = null;
    target.tvLimitedCourseItemTime = null;
    target.tvLimitedCourseItemTitle = null;
    target.tvLimitedCourseItemContent = null;
    target.tvLimitedCourseItemAdd = null;
    target.llLimitedCourseItem = null;
    target.rlLimitedCourseItem = null;
  }
}
