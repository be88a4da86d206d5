/*
 * Binds the detail activity's four view fields to views found by id and clears them on unbind.
 * Binding must happen before the activity touches these fields, and unbind can run only once.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.bubblepagerindicator.BubblePageIndicator;

public class LeaveSchoolDetailActivity_ViewBinding implements Unbinder {
  private LeaveSchoolDetailActivity target;

  @UiThread
  public LeaveSchoolDetailActivity_ViewBinding(LeaveSchoolDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveSchoolDetailActivity_ViewBinding(LeaveSchoolDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if an id is missing or the view has a different type.
    target.rlLeaveSchoolDetail = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_detail, "field 'rlLeaveSchoolDetail'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viewPagerLeaveSchoolDetail = Utils.findRequiredViewAsType(source, R.id.viewPager_leave_school_detail, "field 'viewPagerLeaveSchoolDetail'", ViewPager.class);
    target.indicatorLeaveSchoolDetail = Utils.findRequiredViewAsType(source, R.id.indicator_leave_school_detail, "field 'indicatorLeaveSchoolDetail'", BubblePageIndicator.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeaveSchoolDetail = null;
    target.ivBack = null;
    target.viewPagerLeaveSchoolDetail = null;
    target.indicatorLeaveSchoolDetail = null;
  }
}
