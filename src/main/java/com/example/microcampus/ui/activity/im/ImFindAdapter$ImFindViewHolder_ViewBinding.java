/*
 * Connects a search-result row's parent layout, avatar image and name text to the holder fields.
 * The holder's constructor creates this through ButterKnife.bind, so each row resolves its views
 * once instead of on every bind.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ImFindAdapter$ImFindViewHolder_ViewBinding implements Unbinder {
  private ImFindAdapter.ImFindViewHolder target;

  public ImFindAdapter$ImFindViewHolder_ViewBinding(ImFindAdapter.ImFindViewHolder target, View source) {
    this.target = target;

    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_im_one_base_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivPic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ImFindAdapter.ImFindViewHolder target = this.target;
    // The first unbind clears the stored target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.ivPic = null;
    target.tvName = null;
  }
}
