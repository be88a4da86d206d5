/*
 * Wires the nine row views of an enrol-review list item into a
 * TeacherEnrolReviewSwipeAdapter.MyViewHolder and clears them again on unbind. The constructor
 * looks up each view by id under the given item view and stores it in the matching holder field.
 * unbind nulls those same fields and can succeed only once per binding object.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.swipelayout.SwipeLayout;

public class TeacherEnrolReviewSwipeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TeacherEnrolReviewSwipeAdapter.MyViewHolder target;

  @UiThread
  public TeacherEnrolReviewSwipeAdapter$MyViewHolder_ViewBinding(
      TeacherEnrolReviewSwipeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is not of the requested class, so a layout mismatch shows up when
    // the row is created rather than as a null later.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.ivIfSelected = Utils.findRequiredViewAsType(source, R.id.iv_teacher_enrol_review_item_selected, "field 'ivIfSelected'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_enrol_review_item_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_class, "field 'tvClass'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_pass, "field 'tvPass'", TextView.class);
    target.tvUnpass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_unpass, "field 'tvUnpass'", TextView.class);
    target.tvSwipeAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_adopt, "field 'tvSwipeAdopt'", TextView.class);
    target.tvSwipeNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_no_adopt, "field 'tvSwipeNoAdopt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEnrolReviewSwipeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields, so any later unbind call fails the check above.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable through
    // its fields.
    target.swipeLayout = null;
    target.ivIfSelected = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvPass = null;
    target.tvUnpass = null;
    target.tvSwipeAdopt = null;
    target.tvSwipeNoAdopt = null;
  }
}
