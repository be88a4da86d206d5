/*
 * Binds the statistics screen's title indicator and view pager into StatisticsTwoActivity's
 * fields, looking both up from the window's decor view or from a given root, and clears them again
 * on unbind. Both lookups are required, so a missing or wrongly typed view fails at bind time.
 */
package com.example.microcampus.ui.activity.statistics;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class StatisticsTwoActivity_ViewBinding implements Unbinder {
  private StatisticsTwoActivity target;

  public StatisticsTwoActivity_ViewBinding(StatisticsTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsTwoActivity_ViewBinding(StatisticsTwoActivity target, View source) {
    this.target = target;

    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StatisticsTwoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIndicator = null;
    target.viewPager = null;
  }
}
