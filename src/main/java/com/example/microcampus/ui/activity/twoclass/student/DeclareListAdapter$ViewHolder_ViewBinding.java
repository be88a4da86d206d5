/*
 * Fills the five view fields of a DeclareListAdapter row holder from the row's root view, and
 * clears them on unbind. DeclareListAdapter.ViewHolder starts this binding through
 * ButterKnife.bind in its constructor. As a result, every field is set before the holder resizes
 * the image.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class DeclareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeclareListAdapter.ViewHolder target;

  @UiThread
  public DeclareListAdapter$ViewHolder_ViewBinding(DeclareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image view must be a RoundedImageView in the row layout. Each of the five lookups throws
    // if its id is missing or the view is of another type.
    target.ivDeclareListItemPic = Utils.findRequiredViewAsType(source, R.id.iv_declare_list_item_pic, "field 'ivDeclareListItemPic'", RoundedImageView.class);
    target.ivDeclareListItemState = Utils.findRequiredViewAsType(source, R.id.iv_declare_list_item_state, "field 'ivDeclareListItemState'", ImageView.class);
    target.tvDeclareListItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_declare_list_item_title, "field 'tvDeclareListItemTitle'", TextView.class);
    target.tvDeclareListItemBrief = Utils.findRequiredViewAsType(source, R.id.tv_declare_list_item_brief, "field 'tvDeclareListItemBrief'", TextView.class);
    target.tvDeclareListItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_list_item_label, "field 'tvDeclareListItemLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeclareListItemPic = null;
    target.ivDeclareListItemState = null;
    target.tvDeclareListItemTitle = null;
    target.tvDeclareListItemBrief = null;
    target.tvDeclareListItemLabel = null;
  }
}
