/*
 * Binds the tab strip and the pager of HistoryMuseumActivity by id under a root view, and nulls
 * both again in unbind. The activity uses both fields when its data arrives, so they must be bound
 * by then.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

public class HistoryMuseumActivity_ViewBinding implements Unbinder {
  private HistoryMuseumActivity target;

  @UiThread
  public HistoryMuseumActivity_ViewBinding(HistoryMuseumActivity target) {
    // The decor view root requires the content view to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMuseumActivity_ViewBinding(HistoryMuseumActivity target, View source) {
    this.target = target;

    target.tdHistoryMuseumTitle = Utils.findRequiredViewAsType(source, R.id.td_history_museum_title_bar, "field 'tdHistoryMuseumTitle'", PagerSlidingTabStrip.class);
    target.viewPagerHistoryMuseum = Utils.findRequiredViewAsType(source, R.id.vp_history_museum_viewPager, "field 'viewPagerHistoryMuseum'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMuseumActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdHistoryMuseumTitle = null;
    target.viewPagerHistoryMuseum = null;
  }
}
