/*
 * Connects ModifyWorkActivity's views to its fields and sends clicks on the position name, salary
 * and save views to onViewClicked. The constructor looks up each view by id and attaches the
 * listeners. unbind reverses this by clearing the fields and detaching the listeners, and it may
 * run only once per binding.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class ModifyWorkActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null once unbound, which is how a
   * second unbind is detected and rejected.
   */
  private ModifyWorkActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View positionNameView;
  private View positionSalaryView;
  private View saveView;

  public ModifyWorkActivity_ViewBinding(ModifyWorkActivity target) {
    // Uses the window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyWorkActivity_ViewBinding(final ModifyWorkActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when an id is missing from the layout, and the message
    // names the field being bound.
    target.tvWorkExperienceCorporateName = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_corporate_name, "field 'tvWorkExperienceCorporateName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_work_experience_position_name, "field 'tvWorkExperiencePositionName' and method 'onViewClicked'");
    target.tvWorkExperiencePositionName = Utils.castView(view, R.id.tv_work_experience_position_name, "field 'tvWorkExperiencePositionName'", ClearEditText.class);
    positionNameView = view;
    // DebouncingOnClickListener ignores a click that follows too closely after another, which
    // helps keep a quick double tap from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_experience_position_salary, "field 'tvWorkExperiencePositionSalary' and method 'onViewClicked'");
    target.tvWorkExperiencePositionSalary = Utils.castView(view, R.id.tv_work_experience_position_salary, "field 'tvWorkExperiencePositionSalary'", ClearEditText.class);
    positionSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkExperienceIndroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_indroduce, "field 'tvWorkExperienceIndroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_modify_save, "field 'tvResumeModifySave' and method 'onViewClicked'");
    target.tvResumeModifySave = Utils.castView(view, R.id.tv_resume_modify_save, "field 'tvResumeModifySave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkExperienceCorporateName = null;
    target.tvWorkExperiencePositionName = null;
    target.tvWorkExperiencePositionSalary = null;
    target.tvWorkExperienceIndroduce = null;
    target.tvResumeModifySave = null;

    // Removing the listeners stops clicks from reaching the now-unbound activity through these
    // views.
    positionNameView.setOnClickListener(null);
    positionNameView = null;
    positionSalaryView.setOnClickListener(null);
    positionSalaryView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
