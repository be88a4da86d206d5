/*
 * Binds the views of the course page layout to fields of MyCourseActivity and later releases them,
 * following ButterKnife's Unbinder contract. A constructor looks up each view by resource id under
 * a root view and stores it, typed, in a field of the activity. unbind() nulls those same fields
 * and drops the held activity. The binding must be built after the activity's content view is set.
 * It can be unbound only once, because a second unbind() throws.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.FlikerProgressBar;

public class MyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null once unbind() has run, which is how a repeated unbind is
   * detected.
   */
  private MyCourseActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set through
   * setContentView before this runs, or the required lookups fail.
   */
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view with the given id under source and casts it to the stated class. A
   * missing view or a wrong type ends the constructor with an exception whose message carries the
   * quoted field description, and fields assigned before that point stay set.
   */
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // Each category here pairs a title TextView with a RecyclerView, and the same tv/rv pattern
    // repeats for the required, limited, elective, backbone and base categories.
    target.tvMyCourseRequiredCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_required_course, "field 'tvMyCourseRequiredCourse'", TextView.class);
    target.rvMyCourseRequiredCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course_required_course, "field 'rvMyCourseRequiredCourse'", RecyclerView.class);
    target.tvMyCourseLimitedCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_limited_course, "field 'tvMyCourseLimitedCourse'", TextView.class);
    target.rvMyCourseLimitedCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course_limited_course, "field 'rvMyCourseLimitedCourse'", RecyclerView.class);
    target.tvMyCourseElectiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_elective_course, "field 'tvMyCourseElectiveCourse'", TextView.class);
    target.rvMyCourseElectiveCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course_elective_course, "field 'rvMyCourseElectiveCourse'", RecyclerView.class);
    target.tvMyCourseBackboneTraining = Utils.findRequiredViewAsType(source, R.id.tv_my_course_backbone_training, "field 'tvMyCourseBackboneTraining'", TextView.class);
    target.rvMyCourseBackboneTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_course_backbone_training, "field 'rvMyCourseBackboneTraining'", RecyclerView.class);
    target.tvMyCourseBaseTraining = Utils.findRequiredViewAsType(source, R.id.tv_my_course_base_training, "field 'tvMyCourseBaseTraining'", TextView.class);
    target.rvMyCourseBaseTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_course_base_training, "field 'rvMyCourseBaseTraining'", RecyclerView.class);
    target.tvMyCourseCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_course_num, "field 'tvMyCourseCourseNum'", TextView.class);
    // The layout node for this id must be a FlikerProgressBar or a subclass, since the cast is
    // checked against that class.
    target.pbMyCourseProgress = Utils.findRequiredViewAsType(source, R.id.pb_my_course_progress, "field 'pbMyCourseProgress'", FlikerProgressBar.class);
    target.tvMyCourseHouse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_house, "field 'tvMyCourseHouse'", TextView.class);
    target.slMyCourseScrollview = Utils.findRequiredViewAsType(source, R.id.sl_my_course_scrollview, "field 'slMyCourseScrollview'", ScrollView.class);
    target.rlMyCourseRequiredContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_required_content, "field 'rlMyCourseRequiredContent'", RelativeLayout.class);
    target.rlMyCourseLimitedContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_limited_content, "field 'rlMyCourseLimitedContent'", RelativeLayout.class);
    target.rlMyCourseElectiveContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_elective_content, "field 'rlMyCourseElectiveContent'", RelativeLayout.class);
    target.rlMyCourseBackboneContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_backbone_content, "field 'rlMyCourseBackboneContent'", RelativeLayout.class);
    target.rlMyCourseBaseContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_base_content, "field 'rlMyCourseBaseContent'", RelativeLayout.class);
    target.ivMyCourseHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_course_header, "field 'ivMyCourseHeader'", CircleImageView.class);
    target.tvMyCourseName = Utils.findRequiredViewAsType(source, R.id.tv_my_course_name, "field 'tvMyCourseName'", TextView.class);
    target.tvMyCourseOnlineTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_online_title_num, "field 'tvMyCourseOnlineTitleNum'", TextView.class);
    // The online, backbone and base title rows each pair a count TextView with its LinearLayout
    // container.
    target.llMyCourseOnlineTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_course_online_title, "field 'llMyCourseOnlineTitle'", LinearLayout.class);
    target.tvMyCourseBackboneTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_backbone_title_num, "field 'tvMyCourseBackboneTitleNum'", TextView.class);
    target.llMyCourseBackboneTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_course_backbone_title, "field 'llMyCourseBackboneTitle'", LinearLayout.class);
    target.tvMyCourseBaseTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_base_title_num, "field 'tvMyCourseBaseTitleNum'", TextView.class);
    target.llMyCourseBaseTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_course_base_title, "field 'llMyCourseBaseTitle'", LinearLayout.class);
  }

  /**
   * Clears every field set by the constructor so the activity no longer holds its views. Call it
   * at most once.
   */
  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a second call sees null and
    // throws instead of clearing twice.
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order mirrors the constructor. A field added there must also be nulled here, or the
    // activity keeps a reference to that view.
    target.tvMyCourseRequiredCourse = null;
    target.rvMyCourseRequiredCourse = null;
    target.tvMyCourseLimitedCourse = null;
    target.rvMyCourseLimitedCourse = null;
    target.tvMyCourseElectiveCourse = null;
    target.rvMyCourseElectiveCourse = null;
    target.tvMyCourseBackboneTraining = null;
    target.rvMyCourseBackboneTraining = null;
    target.tvMyCourseBaseTraining = null;
    target.rvMyCourseBaseTraining = null;
    target.tvMyCourseCourseNum = null;
    target.pbMyCourseProgress = null;
    target.tvMyCourseHouse = null;
    target.slMyCourseScrollview = null;
    target.rlMyCourseRequiredContent = null;
    target.rlMyCourseLimitedContent = null;
    target.rlMyCourseElectiveContent = null;
    target.rlMyCourseBackboneContent = null;
    target.rlMyCourseBaseContent = null;
    target.ivMyCourseHeader = null;
    target.tvMyCourseName = null;
    target.tvMyCourseOnlineTitleNum = null;
    target.llMyCourseOnlineTitle = null;
    target.tvMyCourseBackboneTitleNum = null;
    target.llMyCourseBackboneTitle = null;
    target.tvMyCourseBaseTitleNum = null;
    target.llMyCourseBaseTitle = null;
  }
}
