/*
 * Connects UserManagementActivity's annotated fields to the views in its layout, and releases them
 * on request. Construction stores the activity and then looks up each view by id under the given
 * root, which defaults to the activity's decor view. unbind() clears that reference and nulls each
 * field, and it may be called only once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class UserManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind treats null here as proof that the bindings were already
   * released.
   */
  private UserManagementActivity target;

  public UserManagementActivity_ViewBinding(UserManagementActivity target) {
    // The default root is the window's decor view, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserManagementActivity_ViewBinding(UserManagementActivity target, View source) {
    this.target = target;

    // Each required lookup fails immediately when the id is missing or the view has another class.
    // The quoted name only labels the error message.
    target.tvUserManagementScore = Utils.findRequiredViewAsType(source, R.id.tv_user_management_score, "field 'tvUserManagementScore'", TextView.class);
    target.tvUserManagementPartake = Utils.findRequiredViewAsType(source, R.id.tv_user_management_partake, "field 'tvUserManagementPartake'", TextView.class);
    target.tvUserManagementDeclare = Utils.findRequiredViewAsType(source, R.id.tv_user_management_declare, "field 'tvUserManagementDeclare'", TextView.class);
    target.tvUserManagementTimetable = Utils.findRequiredViewAsType(source, R.id.tv_user_management_timetable, "field 'tvUserManagementTimetable'", TextView.class);
    target.tvUserManagementTranscript = Utils.findRequiredViewAsType(source, R.id.tv_user_management_transcript, "field 'tvUserManagementTranscript'", TextView.class);
    target.tvUserManagementName = Utils.findRequiredViewAsType(source, R.id.tv_user_management_name, "field 'tvUserManagementName'", TextView.class);
    target.llUserManagementTopBg = Utils.findRequiredViewAsType(source, R.id.ll_user_management_top_bg, "field 'llUserManagementTopBg'", LinearLayout.class);
    target.llUserManagementTjcjdxPartake = Utils.findRequiredViewAsType(source, R.id.ll_user_management_tjcjdx_partake, "field 'llUserManagementTjcjdxPartake'", LinearLayout.class);
    target.llTjcjdxUserManagementUnEnroll = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_unEnroll, "field 'llTjcjdxUserManagementUnEnroll'", LinearLayout.class);
    target.tvUnEnroll = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_unEnroll, "field 'tvUnEnroll'", TextView.class);
    target.llTjcjdxUserManagementUnSign = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_unSign, "field 'llTjcjdxUserManagementUnSign'", LinearLayout.class);
    target.tvUnSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_unSign, "field 'tvUnSign'", TextView.class);
    target.llTjcjdxUserManagementAlreadysign = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_alreadysign, "field 'llTjcjdxUserManagementAlreadysign'", LinearLayout.class);
    target.tvAlreadySign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_alreadysign, "field 'tvAlreadySign'", TextView.class);
    target.llTjcjdxUserManagementFinish = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_finish, "field 'llTjcjdxUserManagementFinish'", LinearLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_finish, "field 'tvFinish'", TextView.class);
    // The download view is bound for every school ID even when initViewsAndEvents hides it, so its
    // id must be present in the layout regardless.
    target.tvUserManagementDownload = Utils.findRequiredViewAsType(source, R.id.tv_user_management_download, "field 'tvUserManagementDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    UserManagementActivity target = this.target;
    // Calling unbind again throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that still runs, such as a late score callback, sees
    // null fields.
    target.tvUserManagementScore = null;
    target.tvUserManagementPartake = null;
    target.tvUserManagementDeclare = null;
    target.tvUserManagementTimetable = null;
    target.tvUserManagementTranscript = null;
    target.tvUserManagementName = null;
    target.llUserManagementTopBg = null;
    target.llUserManagementTjcjdxPartake = null;
    target.llTjcjdxUserManagementUnEnroll = null;
    target.tvUnEnroll = null;
    target.llTjcjdxUserManagementUnSign = null;
    target.tvUnSign = null;
    target.llTjcjdxUserManagementAlreadysign = null;
    target.tvAlreadySign = null;
    target.llTjcjdxUserManagementFinish = null;
    target.tvFinish = null;
    target.tvUserManagementDownload = null;
  }
}
