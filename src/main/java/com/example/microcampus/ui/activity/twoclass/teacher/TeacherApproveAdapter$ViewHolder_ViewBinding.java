/*
 * Wires the nine views of one approval-list row into the fields of a
 * TeacherApproveAdapter.ViewHolder and later clears them. The constructor looks up each view by id
 * in the row's view and assigns it to the holder. unbind releases those references.
 * findRequiredViewAsType throws if an id is absent from the row layout or its view is not of the
 * requested class, so the layout and the field types must stay in step.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherApproveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is kept so that unbind can clear the same object, and null
   * here means unbind has already run.
   */
  private TeacherApproveAdapter.ViewHolder target;

  public TeacherApproveAdapter$ViewHolder_ViewBinding(TeacherApproveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each string argument names the field in the exception message when the lookup fails; this
    // makes a mismatch between layout and holder show which field is at fault.
    target.ivTeacherApproveItemPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_approve_item_pic, "field 'ivTeacherApproveItemPic'", RoundedImageView.class);
    target.tvTeacherApproveItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_title, "field 'tvTeacherApproveItemTitle'", TextView.class);
    target.tvTeacherApproveItemContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_content, "field 'tvTeacherApproveItemContent'", TextView.class);
    target.llTeacherApproveItemItem = Utils.findRequiredViewAsType(source, R.id.ll_teacher_approve_item_item, "field 'llTeacherApproveItemItem'", LinearLayout.class);
    target.ivTeacherApproveItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_approve_item_header, "field 'ivTeacherApproveItemHeader'", CircleImageView.class);
    target.tvTeacherApproveItemName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_name, "field 'tvTeacherApproveItemName'", TextView.class);
    target.llTeacherApproveItemUser = Utils.findRequiredViewAsType(source, R.id.ll_teacher_approve_item_user, "field 'llTeacherApproveItemUser'", LinearLayout.class);
    target.tvTeacherApproveItemAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_adopt, "field 'tvTeacherApproveItemAdopt'", TextView.class);
    target.tvTeacherApproveItemNotThrough = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_not_through, "field 'tvTeacherApproveItemNotThrough'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherApproveAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.ivTeacherApproveItemPic = null;
    target.tvTeacherApproveItemTitle = null;
    target.tvTeacherApproveItemContent = null;
    target.llTeacherApproveItemItem = null;
    target.ivTeacherApproveItemHeader = null;
    target.tvTeacherApproveItemName = null;
    target.llTeacherApproveItemUser = null;
    target.tvTeacherApproveItemAdopt = null;
    target.tvTeacherApproveItemNotThrough = null;
  }
}
