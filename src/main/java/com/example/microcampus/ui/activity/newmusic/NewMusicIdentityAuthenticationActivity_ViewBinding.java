/*
 * Connects each annotated view field of NewMusicIdentityAuthenticationActivity to its view in the
 * layout, and clears the fields again on unbind. The one-argument constructor searches the
 * activity's decor view; the two-argument one can search any root view.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicIdentityAuthenticationActivity_ViewBinding implements Unbinder {
  private NewMusicIdentityAuthenticationActivity target;

  @UiThread
  public NewMusicIdentityAuthenticationActivity_ViewBinding(
      NewMusicIdentityAuthenticationActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicIdentityAuthenticationActivity_ViewBinding(
      NewMusicIdentityAuthenticationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted field name appears in that error.
    target.ivIdentityConfirmPic = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_identity_confirm_pic, "field 'ivIdentityConfirmPic'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_code, "field 'edtCode'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_id_card, "field 'edtIdCard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_contact_number, "field 'edtPhone'", EditText.class);
    target.edtSchool = Utils.findRequiredViewAsType(source, R.id.et_newmusic_identity_confirm_school, "field 'edtSchool'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_identity_confirm_submit, "field 'tvSubmit'", TextView.class);
    target.rlNoWorks = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_no_works, "field 'rlNoWorks'", RelativeLayout.class);
    target.llConfirmInfo = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_confirm_info, "field 'llConfirmInfo'", LinearLayout.class);
    target.tvGotoEnroll = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_goto_enroll, "field 'tvGotoEnroll'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicIdentityAuthenticationActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is set to null right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views. Any activity code that
    // touches these fields afterwards will find null.
    target.ivIdentityConfirmPic = null;
    target.edtCode = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.edtPhone = null;
    target.edtSchool = null;
    target.tvSubmit = null;
    target.rlNoWorks = null;
    target.llConfirmInfo = null;
    target.tvGotoEnroll = null;
  }
}
