/*
 * Links LearningHelpActivity's tab strip and pager fields to their views and clears both on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set before binding.
 */
package com.example.microcampus.ui.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class LearningHelpActivity_ViewBinding implements Unbinder {
  private LearningHelpActivity target;

  @UiThread
  public LearningHelpActivity_ViewBinding(LearningHelpActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningHelpActivity_ViewBinding(LearningHelpActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_study_abroad, "field 'tabLayout'", TitleIndicator.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_study_abroad_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningHelpActivity target = this.target;
    // Unbinding a second time throws, so both fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_viewPager = null;
  }
}
