/*
 * Binds StudyAbroadActivity's two views. The one-argument constructor searches from the window's
 * decor view; the two-argument one looks up the tab indicator and the view pager by id and stores
 * them in the activity's fields. unbind releases both.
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

public class StudyAbroadActivity_ViewBinding implements Unbinder {
  private StudyAbroadActivity target;

  @UiThread
  public StudyAbroadActivity_ViewBinding(StudyAbroadActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAbroadActivity_ViewBinding(StudyAbroadActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw here, naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_study_abroad, "field 'tabLayout'", TitleIndicator.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_study_abroad_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAbroadActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_viewPager = null;
  }
}
