/*
 * Binds and releases the five views of one course row for RequiredCourseAdapter.ViewHolder. The
 * constructor looks up each view by id inside the row's root view and stores it on the holder, and
 * unbind later sets those fields back to null. Construction has to come first, and unbind may run
 * only once per binding: a second call finds the target already cleared and throws.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class RequiredCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequiredCourseAdapter.ViewHolder target;

  public RequiredCourseAdapter$ViewHolder_ViewBinding(RequiredCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given class, so the row layout must contain all five ids with these types.
    target.ivRequiredCourseItemPic = Utils.findRequiredViewAsType(source, R.id.iv_required_course_item_pic, "field 'ivRequiredCourseItemPic'", RoundedImageView.class);
    target.tvRequiredCourseItemTime = Utils.findRequiredViewAsType(source, R.id.tv_required_course_item_time, "field 'tvRequiredCourseItemTime'", TextView.class);
    target.tvRequiredCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_required_course_item_title, "field 'tvRequiredCourseItemTitle'", TextView.class);
    target.tvRequiredCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_required_course_item_content, "field 'tvRequiredCourseItemContent'", TextView.class);
    target.llRequiredCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_required_course_item, "field 'llRequiredCourseItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequiredCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which is what makes a repeated unbind
    // fail at the check above.
    this.target = null;

    target.ivRequiredCourseItemPic = null;
    target.tvRequiredCourseItemTime = null;
    target.tvRequiredCourseItemTitle = null;
    target.tvRequiredCourseItemContent = null;
    target.llRequiredCourseItem = null;
  }
}
