/*
 * Connects one contact row holder to its inflated views. The constructor fills the header letter,
 * the clickable info container, the name text and the avatar image by id. unbind nulls them all
 * after clearing its own target reference.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImContactsAdapter.ViewHolder target;

  /**
   * Every lookup is required. If a view is missing or of the wrong type, binding fails with an
   * exception that names the field text given here.
   */
  public ImContactsAdapter$ViewHolder_ViewBinding(ImContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'tvHead'", TextView.class);
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw "Bindings already cleared." rather than
    // pass quietly.
    ImContactsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
  }
}
