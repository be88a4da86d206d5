/*
 * Binds the six TextViews of one work-experience row holder to views found by id in the row view,
 * and clears them again on unbind. The constructor looks up each view with ButterKnife's required
 * lookup, so a missing id or a view that is not a TextView fails at bind time. The unbind method
 * nulls its own target reference before it clears the fields, so a second call finds null and
 * throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyWorkExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set here. It becomes null after the first unbind, and the next unbind
   * checks for that null.
   */
  private MyWorkExperienceAdapter.ViewHolder target;

  @UiThread
  public MyWorkExperienceAdapter$ViewHolder_ViewBinding(MyWorkExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not a TextView. The
    // quoted field name appears in that error message.
    target.tvWorkExperienceCorporateName = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_corporate_name, "field 'tvWorkExperienceCorporateName'", TextView.class);
    target.tvWorkExperiencePositionName = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_position_name, "field 'tvWorkExperiencePositionName'", TextView.class);
    target.tvWorkExperiencePositionSalary = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_position_salary, "field 'tvWorkExperiencePositionSalary'", TextView.class);
    target.tvWorkExperienceIndroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_indroduce, "field 'tvWorkExperienceIndroduce'", TextView.class);
    target.tvWorkExperienceDelete = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_delete, "field 'tvWorkExperienceDelete'", TextView.class);
    target.tvWorkExperienceModify = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_modify, "field 'tvWorkExperienceModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkExperienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkExperienceCorporateName = null;
    target.tvWorkExperiencePositionName = null;
    target.tvWorkExperiencePositionSalary = null;
    target.tvWorkExperienceIndroduce = null;
    target.tvWorkExperienceDelete = null;
    target.tvWorkExperienceModify = null;
  }
}
