/*
 * Fills a list row holder's image and three text fields from its item view, and clears them again
 * on unbind.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicHomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewMusicHomeAdapter.MyViewHolder target;

  public NewMusicHomeAdapter$MyViewHolder_ViewBinding(NewMusicHomeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws, and the message names the
    // field.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_home_pic, "field 'ivItemPic'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_home_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemDate = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_home_date, "field 'tvItemDate'", TextView.class);
    target.tvItemBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_home_browse_num, "field 'tvItemBrowseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicHomeAdapter.MyViewHolder target = this.target;
    // target is cleared after the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPic = null;
    target.tvItemTitle = null;
    target.tvItemDate = null;
    target.tvItemBrowseNum = null;
  }
}
