/*
 * Binds the five views of PCLoginActivity's layout to its fields and clears them in unbind(). No
 * click listeners are attached here, because the activity registers itself on the confirm and
 * cancel views in initViewsAndEvents.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PCLoginActivity_ViewBinding implements Unbinder {
  private PCLoginActivity target;

  public PCLoginActivity_ViewBinding(PCLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is missing from source or the view is not of the requested
   * type.
   */
  public PCLoginActivity_ViewBinding(PCLoginActivity target, View source) {
    this.target = target;

    target.ivPCLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_pc_login_logo, "field 'ivPCLoginLogo'", RoundedImageView.class);
    target.tvPCLoginName = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_name, "field 'tvPCLoginName'", TextView.class);
    target.tvPCLoginConfirmInfo = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_confirmInfo, "field 'tvPCLoginConfirmInfo'", TextView.class);
    target.tvPCLogin = Utils.findRequiredViewAsType(source, R.id.tv_pc_login, "field 'tvPCLogin'", TextView.class);
    target.tvPCLoginCancle = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_cancle, "field 'tvPCLoginCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    // Calling unbind() twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPCLoginLogo = null;
    target.tvPCLoginName = null;
    target.tvPCLoginConfirmInfo = null;
    target.tvPCLogin = null;
    target.tvPCLoginCancle = null;
  }
}
