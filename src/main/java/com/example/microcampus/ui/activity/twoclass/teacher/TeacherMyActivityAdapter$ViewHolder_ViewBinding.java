/*
 * Fills a TeacherMyActivityAdapter.ViewHolder's six view fields from a row view and can later
 * clear them. The constructor looks up each view by id under source and writes it into the holder.
 * unbind nulls the same six fields, and it may run only once per binding.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherMyActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TeacherMyActivityAdapter.ViewHolder target;

  public TeacherMyActivityAdapter$ViewHolder_ViewBinding(TeacherMyActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.ivTeacherMyCourseItemPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_my_course_item_pic, "field 'ivTeacherMyCourseItemPic'", RoundedImageView.class);
    target.tvTeacherMyCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_my_course_item_title, "field 'tvTeacherMyCourseItemTitle'", TextView.class);
    target.tvTeacherMyCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_my_course_item_content, "field 'tvTeacherMyCourseItemContent'", TextView.class);
    target.tvTeacherMyCourseItemView = Utils.findRequiredViewAsType(source, R.id.tv_teacher_my_course_item_view, "field 'tvTeacherMyCourseItemView'", TextView.class);
    target.llTeacherMyCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_teacher_my_course_item, "field 'llTeacherMyCourseItem'", LinearLayout.class);
    target.ivTeacherMyCourseItemState = Utils.findRequiredViewAsType(source, R.id.iv_teacher_my_course_item_state, "field 'ivTeacherMyCourseItemState'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so that the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherMyActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacherMyCourseItemPic = null;
    target.tvTeacherMyCourseItemTitle = null;
    target.tvTeacherMyCourseItemContent = null;
    target.tvTeacherMyCourseItemView = null;
    target.llTeacherMyCourseItem = null;
    target.ivTeacherMyCourseItemState = null;
  }
}
