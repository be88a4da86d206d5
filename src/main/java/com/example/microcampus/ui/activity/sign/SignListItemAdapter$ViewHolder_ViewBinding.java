/*
 * Looks up the eleven views of one sign-in list row and assigns them to
 * SignListItemAdapter.ViewHolder. These cover the avatar, ring, crown, "me" tag, signer name,
 * title, status text and the date-header parts. unbind sets every field back to null.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * The constructor runs every lookup right away, so a row layout missing any of these ids fails
 * when the holder is created.
 */
public class SignListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignListItemAdapter.ViewHolder target;

  public SignListItemAdapter$ViewHolder_ViewBinding(SignListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a RoundedImageView in the layout, because the holder field has that type
    // and the typed lookup throws on a mismatch.
    target.ivItemSignListInIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_icon, "field 'ivItemSignListInIcon'", RoundedImageView.class);
    target.ivItemSignListInLine = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_line, "field 'ivItemSignListInLine'", ImageView.class);
    target.ivItemSignListInCrown = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_crown, "field 'ivItemSignListInCrown'", ImageView.class);
    target.tvItemSignInIsmy = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_ismy, "field 'tvItemSignInIsmy'", TextView.class);
    // tvItemSignInStudent is bound to the tv_item_sign_in_student view, which shows the signer's
    // name.
    target.tvItemSignInStudent = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_student, "field 'tvItemSignInStudent'", TextView.class);
    target.tvItemSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_title, "field 'tvItemSignInTitle'", TextView.class);
    target.tvItemSignListInSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_list_in_sign, "field 'tvItemSignListInSign'", TextView.class);
    // This view, the next two and llSignListTop make up the date header, which the adapter shows
    // only on the first row of each day.
    target.ivItemSignTopTitle = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_top_title, "field 'ivItemSignTopTitle'", ImageView.class);
    target.tvItemSignTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_top_title, "field 'tvItemSignTopTitle'", TextView.class);
    target.tvItemSignTopData = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_top_data, "field 'tvItemSignTopData'", TextView.class);
    target.llSignListTop = Utils.findRequiredViewAsType(source, R.id.ll_sign_list_top, "field 'llSignListTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignListItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSignListInIcon = null;
    target.ivItemSignListInLine = null;
    target.ivItemSignListInCrown = null;
    target.tvItemSignInIsmy = null;
    target.tvItemSignInStudent = null;
    target.tvItemSignInTitle = null;
    target.tvItemSignListInSign = null;
    target.ivItemSignTopTitle = null;
    target.tvItemSignTopTitle = null;
    target.tvItemSignTopData = null;
    target.llSignListTop = null;
  }
}
