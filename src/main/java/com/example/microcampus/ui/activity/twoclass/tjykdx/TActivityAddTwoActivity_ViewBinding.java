/*
 * Binds five views of TActivityAddTwoActivity from its layout: the submit text, the location and
 * scan icons, and the enrollment icon and its row. unbind later sets all five to null. The
 * one-argument constructor searches the activity's decor view, the other a given root.
 * findRequiredViewAsType stops binding if an id is absent or has another view type.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TActivityAddTwoActivity_ViewBinding implements Unbinder {
  private TActivityAddTwoActivity target;

  /**
   * This form is for callers that already have the content set, since it looks up views from the
   * window's decor view.
   */
  public TActivityAddTwoActivity_ViewBinding(TActivityAddTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TActivityAddTwoActivity_ViewBinding(TActivityAddTwoActivity target, View source) {
    this.target = target;

    target.ivTActivityAddEnrol = Utils.findRequiredViewAsType(source, R.id.iv_t_activity_add_enrol, "field 'ivTActivityAddEnrol'", ImageView.class);
    target.llTActivityAddEnrol = Utils.findRequiredViewAsType(source, R.id.ll_t_activity_add_enrol, "field 'llTActivityAddEnrol'", LinearLayout.class);
    target.ivTActivityAddScan = Utils.findRequiredViewAsType(source, R.id.iv_t_activity_add_scan, "field 'ivTActivityAddScan'", ImageView.class);
    target.ivTActivityAddPoint = Utils.findRequiredViewAsType(source, R.id.iv_t_activity_add_point, "field 'ivTActivityAddPoint'", ImageView.class);
    target.tvTeacherCourseAddSubmit = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_add_submit, "field 'tvTeacherCourseAddSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TActivityAddTwoActivity target = this.target;
    // A second unbind throws because the target was already set to null, so each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released in the same order they were bound.
    target.ivTActivityAddEnrol = null;
    target.llTActivityAddEnrol = null;
    target.ivTActivityAddScan = null;
    target.ivTActivityAddPoint = null;
    target.tvTeacherCourseAddSubmit = null;
  }
}
