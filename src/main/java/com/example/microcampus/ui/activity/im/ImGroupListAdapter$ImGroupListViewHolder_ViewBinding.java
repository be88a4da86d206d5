/*
 * Fills the four view fields of an ImGroupListAdapter row holder from its item view and clears
 * them again on unbind. The holder's constructor starts this binding through ButterKnife.bind, and
 * the adapter then reads these fields in onBindViewHolder.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.szysky.customize.siv.SImageView;

public class ImGroupListAdapter$ImGroupListViewHolder_ViewBinding implements Unbinder {
  private ImGroupListAdapter.ImGroupListViewHolder target;

  @UiThread
  public ImGroupListAdapter$ImGroupListViewHolder_ViewBinding(ImGroupListAdapter.ImGroupListViewHolder target,
      View source) {
    this.target = target;

    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_list_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_group_list_pic, "field 'ivPic'", SImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_group_list_name, "field 'tvName'", TextView.class);
    // vGap is looked up without a type check, since the holder keeps it as a plain View.
    target.vGap = Utils.findRequiredView(source, R.id.v_im_group_list_gap, "field 'vGap'");
  }

  @Override
  public void unbind() {
    ImGroupListAdapter.ImGroupListViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.ivPic = null;
    target.tvName = null;
    target.vGap = null;
  }
}
