/*
 * Finds the seven annotated view fields of LearningHomeActivity by id under a root view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the content layout must already be set. Each lookup throws an error naming the field when the id
 * is missing or the view has a different type.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class LearningHomeActivity_ViewBinding implements Unbinder {
  private LearningHomeActivity target;

  @UiThread
  public LearningHomeActivity_ViewBinding(LearningHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in the same order as their declarations; every one of these views is required.
   */
  @UiThread
  public LearningHomeActivity_ViewBinding(LearningHomeActivity target, View source) {
    this.target = target;

    target.tvLearnCourseRequiredCourse = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_required_course, "field 'tvLearnCourseRequiredCourse'", TextView.class);
    target.rvLearnCourseRequiredList = Utils.findRequiredViewAsType(source, R.id.rv_learn_course_required_List, "field 'rvLearnCourseRequiredList'", RecyclerView.class);
    target.tvLearnCourseLimitedCourse = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_limited_course, "field 'tvLearnCourseLimitedCourse'", TextView.class);
    target.rvLearnCourseLimitedList = Utils.findRequiredViewAsType(source, R.id.rv_learn_course_limited_List, "field 'rvLearnCourseLimitedList'", RecyclerView.class);
    target.tvLearnCourseElectiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_elective_course, "field 'tvLearnCourseElectiveCourse'", TextView.class);
    target.rvLearnCourseElectiveList = Utils.findRequiredViewAsType(source, R.id.rv_learn_course_elective_List, "field 'rvLearnCourseElectiveList'", RecyclerView.class);
    target.bannerLearnCourseNormal = Utils.findRequiredViewAsType(source, R.id.banner_learn_course_normal, "field 'bannerLearnCourseNormal'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningHomeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearnCourseRequiredCourse = null;
    target.rvLearnCourseRequiredList = null;
    target.tvLearnCourseLimitedCourse = null;
    target.rvLearnCourseLimitedList = null;
    target.tvLearnCourseElectiveCourse = null;
    target.rvLearnCourseElectiveList = null;
    target.bannerLearnCourseNormal = null;
  }
}
