/*
 * Connects the schedule screen's fields to views in its layout and routes taps on the back button,
 * the add button and the week selector to the activity's onClick. unbind undoes both and may run
 * only once.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.course.CourseDateBarView;
import com.example.microcampus.widget.course.CourseLinearView;
import com.example.microcampus.widget.course.CourseListView;
import com.example.microcampus.widget.course.CourseNumersBarView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View llSelectWeekView;

  private View ivToolbarBackView;

  private View tvToolbarAddView;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // When no root view is given, the activity window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong view type, so the activity
    // cannot run with a layout that lacks these views.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the view on. onClick
    // then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleSelectWeek = Utils.findRequiredViewAsType(source, R.id.title_select_week, "field 'titleSelectWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_add, "field 'tvToolbarAdd' and method 'onClick'");
    target.tvToolbarAdd = Utils.castView(view, R.id.tv_toolbar_add, "field 'tvToolbarAdd'", TextView.class);
    tvToolbarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.datebar = Utils.findRequiredViewAsType(source, R.id.datebar, "field 'datebar'", CourseDateBarView.class);
    target.addCourseRl = Utils.findRequiredViewAsType(source, R.id.add_course_rl, "field 'addCourseRl'", CourseListView.class);
    target.scrollBody = Utils.findRequiredViewAsType(source, R.id.scroll_body, "field 'scrollBody'", ScrollView.class);
    target.addCourseLl = Utils.findRequiredViewAsType(source, R.id.add_course_ll, "field 'addCourseLl'", CourseLinearView.class);
    target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
    target.courseNumersBarView = Utils.findRequiredViewAsType(source, R.id.courseNumersBarView, "field 'courseNumersBarView'", CourseNumersBarView.class);
    // The week selector has no field. Only its view is kept, so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_select_week, "method 'onClick'");
    llSelectWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.titleSelectWeek = null;
    target.tvToolbarAdd = null;
    target.datebar = null;
    target.addCourseRl = null;
    target.scrollBody = null;
    target.addCourseLl = null;
    target.tvScheduleTitle = null;
    target.courseNumersBarView = null;

    // Listeners are removed from the kept views so that those views no longer hold references to
    // the activity.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvToolbarAddView.setOnClickListener(null);
    tvToolbarAddView = null;
    llSelectWeekView.setOnClickListener(null);
    llSelectWeekView = null;
  }
}
