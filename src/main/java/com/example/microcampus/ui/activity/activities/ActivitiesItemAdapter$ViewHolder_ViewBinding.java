/*
 * Fills the seven view fields of an ActivitiesItemAdapter.ViewHolder from its item view and nulls
 * them again on unbind. Each lookup goes through findRequiredViewAsType, which throws an exception
 * naming the field when the id is missing or the view has another type. The item layout must
 * therefore contain every one of these ids.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivitiesItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesItemAdapter.ViewHolder target;

  public ActivitiesItemAdapter$ViewHolder_ViewBinding(ActivitiesItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", ImageView.class);
    target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
    target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
    target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
    target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    // The praise icon is bound even though the holder hides it right away, so removing this id
    // from the layout still makes binding fail.
    target.ivItemHomeItemPraiseImg = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomeItemPraiseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitiesItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw instead of silently nulling the
    // fields again.
    this.target = null;

    target.ivItemHomeItemPic = null;
    target.tvItemHomeItemTitle = null;
    target.tvItemHomeItemTime = null;
    target.tvItemHomeItemPraise = null;
    target.tvItemHomeItemRead = null;
    target.llItemHomeItem = null;
    target.ivItemHomeItemPraiseImg = null;
  }
}
