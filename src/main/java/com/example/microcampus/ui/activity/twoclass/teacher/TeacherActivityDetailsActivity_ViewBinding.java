/*
 * Looks up each view of TeacherActivityDetailsActivity by resource id under a root view, stores it
 * in the activity's field, and nulls them all in unbind. The single-argument constructor passes
 * the window's decor view as that root to the two-argument constructor. Every lookup is required,
 * so the layout must hold the scroll view, header, content web view, time and count rows, the head
 * pile and the bottom actions. Construction comes first, and unbind runs at most once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ATListenedScrollView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * Binds the view fields of TeacherActivityDetailsActivity by id;
 * unbind() clears them and may run only once.
 */
public class TeacherActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which makes a second unbind throw.
   */
  private TeacherActivityDetailsActivity target;

  @UiThread
  public TeacherActivityDetailsActivity_ViewBinding(TeacherActivityDetailsActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherActivityDetailsActivity_ViewBinding(TeacherActivityDetailsActivity target, View source) {
    // Kept so that unbind can clear the same activity's fields.
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.slCourseDetailsScrollView = Utils.findRequiredViewAsType(source, R.id.sl_course_details_scroll_view, "field 'slCourseDetailsScrollView'", ATListenedScrollView.class);
    // The top bar and the home container are separate RelativeLayouts with their own ids, and both
    // are required.
    target.rlCourseDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_course_details_top, "field 'rlCourseDetailsTop'", RelativeLayout.class);
    target.rlCourseDetailsHome = Utils.findRequiredViewAsType(source, R.id.rl_course_details_home, "field 'rlCourseDetailsHome'", RelativeLayout.class);
    target.ivCourseDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_course_details_back, "field 'ivCourseDetailsBack'", ImageView.class);
    target.tvCourseDetailsTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_details_top_title, "field 'tvCourseDetailsTopTitle'", TextView.class);
    target.ivCourseDetailsMore = Utils.findRequiredViewAsType(source, R.id.iv_course_details_more, "field 'ivCourseDetailsMore'", ImageView.class);
    target.ivCourseDetailsTopPic = Utils.findRequiredViewAsType(source, R.id.iv_course_details_top_pic, "field 'ivCourseDetailsTopPic'", ImageView.class);
    target.tvCourseDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tvCourseDetailsTitle'", TextView.class);
    // Most ids use the course_details prefix and a few use teacher_course_details; each field is
    // tied to its own id, and both kinds must be in the layout.
    target.tvTeacherCourseDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_type, "field 'tvTeacherCourseDetailsType'", TextView.class);
    target.tvCourseDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_course_details_view, "field 'tvCourseDetailsView'", TextView.class);
    target.tvTeacherCourseDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_house, "field 'tvTeacherCourseDetailsHouse'", TextView.class);
    target.tvTeacherCourseDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_label, "field 'tvTeacherCourseDetailsLabel'", TextView.class);
    target.tvTeacherCourseDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_address, "field 'tvTeacherCourseDetailsAddress'", TextView.class);
    // Bound as KYWebView, so the view at this id must be that class or a subclass of it, or the
    // type check throws.
    target.wbCourseDetailsContent = Utils.findRequiredViewAsType(source, R.id.wb_course_details_content, "field 'wbCourseDetailsContent'", KYWebView.class);
    target.llCourseDetailsEnrollTime = Utils.findRequiredViewAsType(source, R.id.ll_course_details_enroll_time, "field 'llCourseDetailsEnrollTime'", LinearLayout.class);
    target.tvCourseDetailsEnrollTime = Utils.findRequiredViewAsType(source, R.id.tv_course_details_enroll_time, "field 'tvCourseDetailsEnrollTime'", TextView.class);
    target.llCourseDetailsLearnTime = Utils.findRequiredViewAsType(source, R.id.ll_course_details_learn_time, "field 'llCourseDetailsLearnTime'", LinearLayout.class);
    target.tvCourseDetailsLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_course_details_learn_time, "field 'tvCourseDetailsLearnTime'", TextView.class);
    target.llTeacherCourseDetailsLabel = Utils.findRequiredViewAsType(source, R.id.ll_teacher_course_details_label, "field 'llTeacherCourseDetailsLabel'", LinearLayout.class);
    target.llCourseDetailsStartLimitedNum = Utils.findRequiredViewAsType(source, R.id.ll_course_details_start_limited_num, "field 'llCourseDetailsStartLimitedNum'", LinearLayout.class);
    target.tvCourseDetailsLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_course_details_limited_num, "field 'tvCourseDetailsLimitedNum'", TextView.class);
    target.tvCourseDetailsPeople = Utils.findRequiredViewAsType(source, R.id.tv_course_details_people, "field 'tvCourseDetailsPeople'", TextView.class);
    target.tvCourseDetailsSum = Utils.findRequiredViewAsType(source, R.id.tv_course_details_sum, "field 'tvCourseDetailsSum'", TextView.class);
    // PileLayout is an app widget class; a plain layout at this id fails the type check.
    target.plCourseDetailsHead = Utils.findRequiredViewAsType(source, R.id.pl_course_details_head, "field 'plCourseDetailsHead'", PileLayout.class);
    // The sign, edit, reject and adopt text views sit in the bottom bar bound last. All are
    // required, so each must exist even if the screen hides some of them.
    target.tvCourseDetailsSign = Utils.findRequiredViewAsType(source, R.id.tv_course_details_sign, "field 'tvCourseDetailsSign'", TextView.class);
    target.tvCourseDetailsEdit = Utils.findRequiredViewAsType(source, R.id.tv_course_details_edit, "field 'tvCourseDetailsEdit'", TextView.class);
    target.tvCourseDetailsNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_course_details_no_adopt, "field 'tvCourseDetailsNoAdopt'", TextView.class);
    target.tvCourseDetailsAdopt = Utils.findRequiredViewAsType(source, R.id.tv_course_details_adopt, "field 'tvCourseDetailsAdopt'", TextView.class);
    // Lookup stops at the first failure, so the order only changes which missing view is reported.
    target.llCourseDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_course_details_bottom, "field 'llCourseDetailsBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherActivityDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding keeps no reference to the activity; clearing goes on through
    // the local.
    this.target = null;

    // Same set of fields as the constructor binds. A field added to one list but not the other
    // keeps its view after unbind.
    target.slCourseDetailsScrollView = null;
    target.rlCourseDetailsTop = null;
    target.rlCourseDetailsHome = null;
    target.ivCourseDetailsBack = null;
    target.tvCourseDetailsTopTitle = null;
    target.ivCourseDetailsMore = null;
    target.ivCourseDetailsTopPic = null;
    target.tvCourseDetailsTitle = null;
    target.tvTeacherCourseDetailsType = null;
    target.tvCourseDetailsView = null;
    target.tvTeacherCourseDetailsHouse = null;
    target.tvTeacherCourseDetailsLabel = null;
    target.tvTeacherCourseDetailsAddress = null;
    target.wbCourseDetailsContent = null;
    target.llCourseDetailsEnrollTime = null;
    target.tvCourseDetailsEnrollTime = null;
    target.llCourseDetailsLearnTime = null;
    target.tvCourseDetailsLearnTime = null;
    target.llTeacherCourseDetailsLabel = null;
    target.llCourseDetailsStartLimitedNum = null;
    target.tvCourseDetailsLimitedNum = null;
    target.tvCourseDetailsPeople = null;
    target.tvCourseDetailsSum = null;
    target.plCourseDetailsHead = null;
    target.tvCourseDetailsSign = null;
    target.tvCourseDetailsEdit = null;
    target.tvCourseDetailsNoAdopt = null;
    target.tvCourseDetailsAdopt = null;
    target.llCourseDetailsBottom = null;
  }
}
