/*
 * Looks up the four views of one ImSelectGroupAdapter row by id in the row's root view, stores
 * them in the holder's fields and drops them again on unbind. The ViewHolder constructor reaches
 * this through ButterKnife.bind.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.szysky.customize.siv.SImageView;

public class ImSelectGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImSelectGroupAdapter.ViewHolder target;

  public ImSelectGroupAdapter$ViewHolder_ViewBinding(ImSelectGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout lacking any of these ids throws when the holder is
    // created.
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    // The picture field is an SImageView, the view that ImUtils.setGroupPic receives.
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", SImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_contacts_select_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImSelectGroupAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
    target.ivCheck = null;
  }
}
