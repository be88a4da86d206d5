/*
 * Looks up nine row views by resource id in the given root view, stores each in the matching field
 * of the holder, and nulls those fields again on unbind. Each lookup is required and typed, so a
 * missing view or a view of the wrong class fails at construction with an exception that uses the
 * quoted field description. The holder reference held here tracks whether the bindings are still
 * live.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TjcjdxActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, and that null is what
   * marks the bindings as cleared.
   */
  private TjcjdxActivityAdapter.ViewHolder target;

  /**
   * The source is the inflated row root. All lookups run eagerly here, so every bound field is
   * non-null once the constructor returns.
   */
  public TjcjdxActivityAdapter$ViewHolder_ViewBinding(TjcjdxActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    TjcjdxActivityAdapter.ViewHolder target = this.target;
    // Unbinding is single-use: a second call finds the reference already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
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
