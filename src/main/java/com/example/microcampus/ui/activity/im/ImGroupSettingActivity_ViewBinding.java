/*
 * Finds the shield switch, the message panel and the receive-type spinner by id in the given view
 * and stores them in the activity's fields. The one-argument constructor uses the window's decor
 * view as the source. unbind sets all three fields to null and may run only once.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupSettingActivity_ViewBinding implements Unbinder {
  private ImGroupSettingActivity target;

  public ImGroupSettingActivity_ViewBinding(ImGroupSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImGroupSettingActivity_ViewBinding(ImGroupSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // requested class, so a layout missing any of these three views fails at binding time.
    target.swShield = Utils.findRequiredViewAsType(source, R.id.sw_im_group_setting_shield, "field 'swShield'", Switch.class);
    target.rlMessageParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_setting_message_parent, "field 'rlMessageParent'", RelativeLayout.class);
    target.spMessageSetting = Utils.findRequiredViewAsType(source, R.id.sp_im_group_setting_message, "field 'spMessageSetting'", Spinner.class);
  }

  @Override
  public void unbind() {
    ImGroupSettingActivity target = this.target;
    // target is cleared right after this check, so a second unbind always takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swShield = null;
    target.rlMessageParent = null;
    target.spMessageSetting = null;
  }
}
