/*
 * Binds the seven views of one sign-in list row into a SignPeopleItemAdapter.ViewHolder and clears
 * them again. The constructor looks up each view by id inside the row's source view and casts it
 * to the field's declared type. unbind drops the holder reference and nulls every field it set.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignPeopleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignPeopleItemAdapter.ViewHolder target;

  @UiThread
  public SignPeopleItemAdapter$ViewHolder_ViewBinding(SignPeopleItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted field name only appears in that error message.
    target.ivItemSignListInIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_icon, "field 'ivItemSignListInIcon'", ImageView.class);
    target.tvItemSignInStudent = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_student, "field 'tvItemSignInStudent'", TextView.class);
    target.tvItemSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_title, "field 'tvItemSignInTitle'", TextView.class);
    target.tvItemSignListInSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_list_in_sign, "field 'tvItemSignListInSign'", TextView.class);
    target.ivItemSignListInLine = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_line, "field 'ivItemSignListInLine'", ImageView.class);
    target.ivItemSignListInCrown = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_crown, "field 'ivItemSignListInCrown'", ImageView.class);
    target.tvItemSignInIsmy = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_ismy, "field 'tvItemSignInIsmy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPeopleItemAdapter.ViewHolder target = this.target;
    // The holder reference is the only marker of a live binding, so a second unbind finds it null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the holder once
    // unbind returns.
    this.target = null;

    target.ivItemSignListInIcon = null;
    target.tvItemSignInStudent = null;
    target.tvItemSignInTitle = null;
    target.tvItemSignListInSign = null;
    target.ivItemSignListInLine = null;
    target.ivItemSignListInCrown = null;
    target.tvItemSignInIsmy = null;
  }
}
