/*
 * Connects ModifyJobIntentionActivity's view fields to the views in its layout and sends taps to
 * its onViewClicked method. The constructor looks up six views by id under a root view and assigns
 * each one to a field of the target. For four of them it also keeps the view and installs a
 * debouncing click listener that passes the tapped view on. unbind reverses this: it clears the
 * fields and the listeners, and it may run only once per binding.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class ModifyJobIntentionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null target means the binding has already been released.
   */
  private ModifyJobIntentionActivity target;

  /**
   * Kept only so unbind can remove the click listener. The two edit fields have no such reference
   * because they get no listener.
   */
  private View tvResumeWorkNatureView;

  private View tvResumeWorkAddressView;

  private View tvResumeIndustryCategoryView;

  private View tvResumeModifySaveView;

  public ModifyJobIntentionActivity_ViewBinding(ModifyJobIntentionActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyJobIntentionActivity_ViewBinding(final ModifyJobIntentionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ClearEditText. The
    // quoted string names the field in that error.
    target.tvResumePosition = Utils.findRequiredViewAsType(source, R.id.tv_resume_position, "field 'tvResumePosition'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_work_nature, "field 'tvResumeWorkNature' and method 'onViewClicked'");
    target.tvResumeWorkNature = Utils.castView(view, R.id.tv_resume_work_nature, "field 'tvResumeWorkNature'", TextView.class);
    tvResumeWorkNatureView = view;
    // Every listener calls the same onViewClicked with the tapped view, so the target has to tell
    // the views apart by id. The debouncing base class filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_work_address, "field 'tvResumeWorkAddress' and method 'onViewClicked'");
    target.tvResumeWorkAddress = Utils.castView(view, R.id.tv_resume_work_address, "field 'tvResumeWorkAddress'", TextView.class);
    tvResumeWorkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResumeDesiredSalary = Utils.findRequiredViewAsType(source, R.id.tv_resume_desired_salary, "field 'tvResumeDesiredSalary'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_industry_category, "field 'tvResumeIndustryCategory' and method 'onViewClicked'");
    target.tvResumeIndustryCategory = Utils.castView(view, R.id.tv_resume_industry_category, "field 'tvResumeIndustryCategory'", TextView.class);
    tvResumeIndustryCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_modify_save, "field 'tvResumeModifySave' and method 'onViewClicked'");
    target.tvResumeModifySave = Utils.castView(view, R.id.tv_resume_modify_save, "field 'tvResumeModifySave'", TextView.class);
    tvResumeModifySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyJobIntentionActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResumePosition = null;
    target.tvResumeWorkNature = null;
    target.tvResumeWorkAddress = null;
    target.tvResumeDesiredSalary = null;
    target.tvResumeIndustryCategory = null;
    target.tvResumeModifySave = null;

    // The anonymous listeners capture the activity, so they are removed from the views before the
    // references are dropped.
    tvResumeWorkNatureView.setOnClickListener(null);
    tvResumeWorkNatureView = null;
    tvResumeWorkAddressView.setOnClickListener(null);
    tvResumeWorkAddressView = null;
    tvResumeIndustryCategoryView.setOnClickListener(null);
    tvResumeIndustryCategoryView = null;
    tvResumeModifySaveView.setOnClickListener(null);
    tvResumeModifySaveView = null;
  }
}
