/*
 * Looks up each of BasicInformationActivity's twenty view fields in the layout and nulls them all
 * again in unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must be set before it runs. Each lookup throws if its id is missing from the layout
 * or the view is not of the requested class; the quoted field name is used in that error message.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class BasicInformationActivity_ViewBinding implements Unbinder {
  private BasicInformationActivity target;

  public BasicInformationActivity_ViewBinding(BasicInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicInformationActivity_ViewBinding(BasicInformationActivity target, View source) {
    this.target = target;

    // The avatar is requested as CircleImageView, so the layout's view with this id must be of
    // that class.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_basic_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_name, "field 'tv_name'", TextView.class);
    // ll_name and ll_date_of_birth are the rows that setData shows or hides depending on the
    // user's relation value.
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_name, "field 'll_name'", LinearLayout.class);
    // tv_remarks is the only view here that gets a click listener in the activity.
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_remarks, "field 'tv_remarks'", TextView.class);
    target.ll_remarks = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_remarks, "field 'll_remarks'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_sex, "field 'tv_sex'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.ll_date_of_birth = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_date_of_birth, "field 'll_date_of_birth'", LinearLayout.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_nation, "field 'tv_nation'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_basic_information__hobby, "field 'tv_hobby'", TextView.class);
    // These school and department containers are the rows that setData hides when the matching
    // value is empty.
    target.ll_school = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_school, "field 'll_school'", LinearLayout.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_school, "field 'tv_school'", TextView.class);
    target.rl_college = Utils.findRequiredViewAsType(source, R.id.rl_basic_information_college, "field 'rl_college'", RelativeLayout.class);
    // The college, system and administration text views have their gravity changed in setData
    // after layout, depending on their line count.
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_college, "field 'tv_college'", TextView.class);
    target.rl_system = Utils.findRequiredViewAsType(source, R.id.rl_basic_information_system, "field 'rl_system'", RelativeLayout.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_system, "field 'tv_system'", TextView.class);
    target.rl_administration = Utils.findRequiredViewAsType(source, R.id.rl_basic_information_administration, "field 'rl_administration'", RelativeLayout.class);
    target.tv_administration = Utils.findRequiredViewAsType(source, R.id.tv_basic_information_administration, "field 'tv_administration'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicInformationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty fields in the same order they were assigned. Only the activity's
    // references are dropped; the views are left as they are.
    target.iv_avatar = null;
    target.tv_name = null;
    target.ll_name = null;
    target.tv_remarks = null;
    target.ll_remarks = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_date_of_birth = null;
    target.ll_date_of_birth = null;
    target.tv_nation = null;
    target.tv_constellation = null;
    target.tv_hobby = null;
    target.ll_school = null;
    target.tv_school = null;
    target.rl_college = null;
    target.tv_college = null;
    target.rl_system = null;
    target.tv_system = null;
    target.rl_administration = null;
    target.tv_administration = null;
  }
}
