/*
 * Connects a contact-select row's five views to the ViewHolder's fields: the section header, the
 * clickable info area, the name, the avatar and the check mark. unbind releases them. Each lookup
 * by id fails with the quoted field name when the view is absent or of another type, so the row
 * layout must hold all five.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImSelectAdapter.ViewHolder target;

  @UiThread
  public ImSelectAdapter$ViewHolder_ViewBinding(ImSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'tvHead'", TextView.class);
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_contacts_select_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check and throws, instead of
    // clearing twice.
    this.target = null;

    target.tvHead = null;
    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
    target.ivCheck = null;
  }
}
