/*
 * Looks up each view of ClassDetailsActivity by resource id under a root view and stores it in the
 * matching activity field, then clears all of them again in unbind. The one-argument constructor
 * uses the window's decor view as that root and passes it on to the two-argument one, which fills
 * the fields in a fixed order. Between construction and unbind the activity's view fields are set.
 * After unbind they are null and the binding drops its own reference to the activity.
 */
package com.example.microcampus.ui.activity.twoclass.student;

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
 * Binds the view fields of ClassDetailsActivity by id;
 * unbind() clears them and may run only once.
 */
public class ClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run, and that is how a repeated
   * unbind is detected.
   */
  private ClassDetailsActivity target;

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.tvClassDetailsTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_details_top_title, "field 'tvClassDetailsTopTitle'", TextView.class);
    // The string argument names the field in the failure message, so a missing or mistyped view
    // reports which field it belongs to.
    target.ivClassDetailsTopPic = Utils.findRequiredViewAsType(source, R.id.iv_class_details_top_pic, "field 'ivClassDetailsTopPic'", ImageView.class);
    target.rlClassDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_class_details_top, "field 'rlClassDetailsTop'", RelativeLayout.class);
    target.llClassDetails = Utils.findRequiredViewAsType(source, R.id.ll_class_details, "field 'llClassDetails'", LinearLayout.class);
    target.tvClassDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_details_title, "field 'tvClassDetailsTitle'", TextView.class);
    target.tvClassDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_class_details_view, "field 'tvClassDetailsView'", TextView.class);
    target.tvClassDetailsPeriod = Utils.findRequiredViewAsType(source, R.id.tv_class_details_period, "field 'tvClassDetailsPeriod'", TextView.class);
    target.tvClassDetailsCourseType = Utils.findRequiredViewAsType(source, R.id.tv_class_details_course_type, "field 'tvClassDetailsCourseType'", TextView.class);
    target.tvClassDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_class_details_label, "field 'tvClassDetailsLabel'", TextView.class);
    target.ivClassDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_class_details_back, "field 'ivClassDetailsBack'", ImageView.class);
    target.ivClassDetailsTopMore = Utils.findRequiredViewAsType(source, R.id.iv_class_details_top_more, "field 'ivClassDetailsTopMore'", ImageView.class);
    // PileLayout is an app widget; the layout must declare this class, or a subclass of it, at
    // this id for the type check to pass.
    target.plClassDetailsHead = Utils.findRequiredViewAsType(source, R.id.pl_class_details_head, "field 'plClassDetailsHead'", PileLayout.class);
    target.tvClassDetailsLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_class_details_limited_num, "field 'tvClassDetailsLimitedNum'", TextView.class);
    target.tvClassDetailsStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_class_details_study_time, "field 'tvClassDetailsStudyTime'", TextView.class);
    target.tvClassDetailsStartStopTime = Utils.findRequiredViewAsType(source, R.id.tv_class_details_start_stop_time, "field 'tvClassDetailsStartStopTime'", TextView.class);
    target.tvClassDetailsReason = Utils.findRequiredViewAsType(source, R.id.tv_class_details_reason, "field 'tvClassDetailsReason'", TextView.class);
    target.ivClassDetailsDeleteReason = Utils.findRequiredViewAsType(source, R.id.iv_class_details_delete_reason, "field 'ivClassDetailsDeleteReason'", ImageView.class);
    target.rlClassDetailsReason = Utils.findRequiredViewAsType(source, R.id.rl_class_details_reason, "field 'rlClassDetailsReason'", RelativeLayout.class);
    target.tvClassDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_details_address, "field 'tvClassDetailsAddress'", TextView.class);
    // The body is bound as KYWebView, so a plain view of another class at this id fails the type
    // check instead of being cast.
    target.wbClassDetailsShowAll = Utils.findRequiredViewAsType(source, R.id.wb_class_details_show_all, "field 'wbClassDetailsShowAll'", KYWebView.class);
    // The action views (enroll, answer, sign, declare, re-edit, evaluation) are all required, so
    // each must exist in the layout even if the screen hides some of them.
    target.tvClassDetailsEnroll = Utils.findRequiredViewAsType(source, R.id.tv_class_details_enroll, "field 'tvClassDetailsEnroll'", TextView.class);
    target.tvClassDetailsEnrollSuccess = Utils.findRequiredViewAsType(source, R.id.tv_class_details_enroll_success, "field 'tvClassDetailsEnrollSuccess'", TextView.class);
    target.tvClassDetailsAnswer = Utils.findRequiredViewAsType(source, R.id.tv_class_details_answer, "field 'tvClassDetailsAnswer'", TextView.class);
    target.tvClassDetailsSign = Utils.findRequiredViewAsType(source, R.id.tv_class_details_sign, "field 'tvClassDetailsSign'", TextView.class);
    target.tvClassDetailsDeclare = Utils.findRequiredViewAsType(source, R.id.tv_class_details_declare, "field 'tvClassDetailsDeclare'", TextView.class);
    // The id is tv_class_details_reedit while the field is tvClassDetailsReEdit; the id is what
    // the layout has to match.
    target.tvClassDetailsReEdit = Utils.findRequiredViewAsType(source, R.id.tv_class_details_reedit, "field 'tvClassDetailsReEdit'", TextView.class);
    target.tvClassDetailsEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_class_details_evaluation, "field 'tvClassDetailsEvaluation'", TextView.class);
    target.tvClassDetailsPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_class_details_people_num, "field 'tvClassDetailsPeopleNum'", TextView.class);
    target.llClassDetailsPeople = Utils.findRequiredViewAsType(source, R.id.ll_class_details_people, "field 'llClassDetailsPeople'", LinearLayout.class);
    target.slClassDetailsScrollView = Utils.findRequiredViewAsType(source, R.id.sl_class_details_scroll_view, "field 'slClassDetailsScrollView'", ATListenedScrollView.class);
    target.rlClassDetails = Utils.findRequiredViewAsType(source, R.id.rl_class_details, "field 'rlClassDetails'", RelativeLayout.class);
    // Lookups stop at the first failure, so the order only decides which missing view is reported;
    // any later fields stay unset.
    target.tvClassDetailsManager = Utils.findRequiredViewAsType(source, R.id.tv_class_details_manager, "field 'tvClassDetailsManager'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so that the check and the clearing work on one value.
    ClassDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity; the fields are
    // nulled through the local.
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added to one list must be added
    // to the other, or its view stays referenced after unbind.
    target.tvClassDetailsTopTitle = null;
    target.ivClassDetailsTopPic = null;
    target.rlClassDetailsTop = null;
    target.llClassDetails = null;
    target.tvClassDetailsTitle = null;
    target.tvClassDetailsView = null;
    target.tvClassDetailsPeriod = null;
    target.tvClassDetailsCourseType = null;
    target.tvClassDetailsLabel = null;
    target.ivClassDetailsBack = null;
    target.ivClassDetailsTopMore = null;
    target.plClassDetailsHead = null;
    target.tvClassDetailsLimitedNum = null;
    target.tvClassDetailsStudyTime = null;
    target.tvClassDetailsStartStopTime = null;
    target.tvClassDetailsReason = null;
    target.ivClassDetailsDeleteReason = null;
    target.rlClassDetailsReason = null;
    target.tvClassDetailsAddress = null;
    target.wbClassDetailsShowAll = null;
    target.tvClassDetailsEnroll = null;
    target.tvClassDetailsEnrollSuccess = null;
    target.tvClassDetailsAnswer = null;
    target.tvClassDetailsSign = null;
    target.tvClassDetailsDeclare = null;
    target.tvClassDetailsReEdit = null;
    target.tvClassDetailsEvaluation = null;
    target.tvClassDetailsPeopleNum = null;
    target.llClassDetailsPeople = null;
    target.slClassDetailsScrollView = null;
    target.rlClassDetails = null;
    target.tvClassDetailsManager = null;
  }
}
