/*
 * Binds the seven views of a list-style row into a HistoryMuseumAdapter.LinerViewHolder by
 * resource ID, and nulls them again on unbind. LinerViewHolder's constructor calls
 * ButterKnife.bind straight after super, and that call is what fills these fields. Any view the
 * constructor resizes afterwards must therefore be bound here first, or the constructor would work
 * on null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HistoryMuseumAdapter$LinerViewHolder_ViewBinding implements Unbinder {
  private HistoryMuseumAdapter.LinerViewHolder target;

  public HistoryMuseumAdapter$LinerViewHolder_ViewBinding(HistoryMuseumAdapter.LinerViewHolder target, View source) {
    this.target = target;

    // The picture is requested as RoundedImageView, so the layout's view under this ID must be
    // that class or a subclass, or binding throws.
    target.ivTwoClassHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_pic, "field 'ivTwoClassHomeItemPic'", RoundedImageView.class);
    target.tvTwoClassHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title, "field 'tvTwoClassHomeItemTitle'", TextView.class);
    target.tvTwoClassHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_content, "field 'tvTwoClassHomeItemContent'", TextView.class);
    // llTwoClassHomeItem is bound although onBindViewHolder never touches it, because the holder's
    // constructor reads and changes its layout params to set the row height.
    target.llTwoClassHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_item, "field 'llTwoClassHomeItem'", LinearLayout.class);
    target.tvTwoClassHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time, "field 'tvTwoClassHomeItemTime'", TextView.class);
    target.tvTwoClassHomeItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label, "field 'tvTwoClassHomeItemLabel'", TextView.class);
    target.ivTwoClassHomeItemState = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_state, "field 'ivTwoClassHomeItemState'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumAdapter.LinerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail at the null check
    // instead of releasing the same holder twice.
    this.target = null;

    target.ivTwoClassHomeItemPic = null;
    target.tvTwoClassHomeItemTitle = null;
    target.tvTwoClassHomeItemContent = null;
    target.llTwoClassHomeItem = null;
    target.tvTwoClassHomeItemTime = null;
    target.tvTwoClassHomeItemLabel = null;
    target.ivTwoClassHomeItemState = null;
  }
}
