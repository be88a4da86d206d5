/*
 * Binds the personal-info activity's view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one accepts any root. Every lookup is required, so construction
 * must come after the layout is inflated. unbind may run only once per instance.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private LeaveSchoolPersonalInfoActivity target;

  public LeaveSchoolPersonalInfoActivity_ViewBinding(LeaveSchoolPersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveSchoolPersonalInfoActivity_ViewBinding(LeaveSchoolPersonalInfoActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent from the root or
    // when the view found is not of the given class.
    target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPersonalInfoError = Utils.findRequiredViewAsType(source, R.id.tv_leave_personal_info_error, "field 'tvPersonalInfoError'", TextView.class);
    target.tvPersonalInfoConfirm = Utils.findRequiredViewAsType(source, R.id.tv_leave_personal_info_confirm, "field 'tvPersonalInfoConfirm'", TextView.class);
    target.rlPersonalInfoName = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_name, "field 'rlPersonalInfoName'", RelativeLayout.class);
    target.tvPersonalInfoName = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_name, "field 'tvPersonalInfoName'", TextView.class);
    // The separator lines are bound as plain View, so only their presence is checked, not their
    // type.
    target.line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'line1'");
    target.rlPersonalInfoSn = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_sn, "field 'rlPersonalInfoSn'", RelativeLayout.class);
    target.tvPersonalInfoSn = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_sn, "field 'tvPersonalInfoSn'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'line2'");
    target.rlPersonalInfoSchool = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_school, "field 'rlPersonalInfoSchool'", RelativeLayout.class);
    target.tvPersonalInfoSchool = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_school, "field 'tvPersonalInfoSchool'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'line3'");
    target.rlPersonalInfoDepartments = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_departments, "field 'rlPersonalInfoDepartments'", RelativeLayout.class);
    target.tvPersonalInfoDepartments = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_departments, "field 'tvPersonalInfoDepartments'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.view_line4, "field 'line4'");
    target.rlPersonalInfoClassName = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_className, "field 'rlPersonalInfoClassName'", RelativeLayout.class);
    target.tvPersonalInfoClassName = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_className, "field 'tvPersonalInfoClassName'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.view_line5, "field 'line5'");
    target.rlPersonalInfoSex = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_sex, "field 'rlPersonalInfoSex'", RelativeLayout.class);
    target.tvPersonalInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_sex, "field 'tvPersonalInfoSex'", TextView.class);
    target.line6 = Utils.findRequiredView(source, R.id.view_line6, "field 'line6'");
    target.rlPersonalInfoBirthday = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_birthday, "field 'rlPersonalInfoBirthday'", RelativeLayout.class);
    target.tvPersonalInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_birthday, "field 'tvPersonalInfoBirthday'", TextView.class);
    target.line7 = Utils.findRequiredView(source, R.id.view_line7, "field 'line7'");
  }

  @Override
  public void unbind() {
    LeaveSchoolPersonalInfoActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding keeps no link to the activity
    // afterwards.
    this.target = null;

    // Nulling every field releases the view hierarchy from the activity once the layout is no
    // longer in use.
    target.rlPersonalInfo = null;
    target.ivBack = null;
    target.tvPersonalInfoError = null;
    target.tvPersonalInfoConfirm = null;
    target.rlPersonalInfoName = null;
    target.tvPersonalInfoName = null;
    target.line1 = null;
    target.rlPersonalInfoSn = null;
    target.tvPersonalInfoSn = null;
    target.line2 = null;
    target.rlPersonalInfoSchool = null;
    target.tvPersonalInfoSchool = null;
    target.line3 = null;
    target.rlPersonalInfoDepartments = null;
    target.tvPersonalInfoDepartments = null;
    target.line4 = null;
    target.rlPersonalInfoClassName = null;
    target.tvPersonalInfoClassName = null;
    target.line5 = null;
    target.rlPersonalInfoSex = null;
    target.tvPersonalInfoSex = null;
    target.line6 = null;
    target.rlPersonalInfoBirthday = null;
    target.tvPersonalInfoBirthday = null;
    target.line7 = null;
  }
}
