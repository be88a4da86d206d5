/*
 * Binds the five row views of an ImForwardContactsAdapter.ViewHolder from its item view, and
 * unbind clears those fields again.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImForwardContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImForwardContactsAdapter.ViewHolder target;

  /**
   * source is the inflated row; each findRequiredViewAsType call throws if its id is missing or
   * the view has the wrong type.
   */
  public ImForwardContactsAdapter$ViewHolder_ViewBinding(ImForwardContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'tvHead'", TextView.class);
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_contacts_select_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImForwardContactsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
    target.ivCheck = null;
  }
}
