/*
 * Binds the views of the group detail screen's layout onto the fields of an ImGroupDetailActivity
 * and clears them again on unbind. Each field is looked up by its resource id under a given root
 * view. A lookup that finds nothing, or finds a view of the wrong type, throws an exception whose
 * message uses the quoted field description. unbind may run only once, because the stored activity
 * reference is what marks the binding as live.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, and that null is how a
   * second unbind is detected.
   */
  private ImGroupDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ImGroupDetailActivity_ViewBinding(ImGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so if the layout lacks any of these ids, binding fails here rather
   * than leaving a null field.
   */
  public ImGroupDetailActivity_ViewBinding(ImGroupDetailActivity target, View source) {
    this.target = target;

    target.gvMember = Utils.findRequiredViewAsType(source, R.id.gv_im_group_detail_member, "field 'gvMember'", GridView.class);
    target.llMoreMember = Utils.findRequiredViewAsType(source, R.id.ll_im_group_detail_more_member, "field 'llMoreMember'", LinearLayout.class);
    target.rlQrCodeParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_qrcode_parent, "field 'rlQrCodeParent'", RelativeLayout.class);
    target.rlInviteParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_invite_parent, "field 'rlInviteParent'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_im_group_detail_count, "field 'tvCount'", TextView.class);
    target.rlSettingParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_setting_parent, "field 'rlSettingParent'", RelativeLayout.class);
    target.rlDesParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_des_parent, "field 'rlDesParent'", RelativeLayout.class);
    target.rlNameParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_name_parent, "field 'rlNameParent'", RelativeLayout.class);
    target.rlClearParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_clear_parent, "field 'rlClearParent'", RelativeLayout.class);
    target.tvQuitOrDisband = Utils.findRequiredViewAsType(source, R.id.tv_im_group_detail_quit_and_disband, "field 'tvQuitOrDisband'", TextView.class);
    target.rlPersonalManageParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_detail_personal_manage_parent, "field 'rlPersonalManageParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImGroupDetailActivity target = this.target;
    // A second call fails at once instead of silently nulling fields on an activity that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity even while the fields are being reset.
    this.target = null;

    target.gvMember = null;
    target.llMoreMember = null;
    target.rlQrCodeParent = null;
    target.rlInviteParent = null;
    target.tvCount = null;
    target.rlSettingParent = null;
    target.rlDesParent = null;
    target.rlNameParent = null;
    target.rlClearParent = null;
    target.tvQuitOrDisband = null;
    target.rlPersonalManageParent = null;
  }
}
