/*
 * Finds the five views of TeacherEnrolReviewActivity by id under a root view and stores them in
 * its fields; unbind later sets those fields back to null. The binder holds the activity until
 * unbind runs.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherEnrolReviewActivity_ViewBinding implements Unbinder {
  private TeacherEnrolReviewActivity target;

  @UiThread
  public TeacherEnrolReviewActivity_ViewBinding(TeacherEnrolReviewActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEnrolReviewActivity_ViewBinding(TeacherEnrolReviewActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name only labels
    // the error raised when it doesn't.
    target.xRecyclerViewEnrollReview = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_teacher_enroll_review, "field 'xRecyclerViewEnrollReview'", XRecyclerView.class);
    target.llEnrolReviewBottom = Utils.findRequiredViewAsType(source, R.id.ll_enrol_review_bottom, "field 'llEnrolReviewBottom'", LinearLayout.class);
    target.ivAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_allChoose, "field 'ivAllChoose'", ImageView.class);
    target.tvEnrolReviewPass = Utils.findRequiredViewAsType(source, R.id.tv_enrol_review_pass, "field 'tvEnrolReviewPass'", TextView.class);
    target.tvEnrolReviewUnpass = Utils.findRequiredViewAsType(source, R.id.tv_enrol_review_unpass, "field 'tvEnrolReviewUnpass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEnrolReviewActivity target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewEnrollReview = null;
    target.llEnrolReviewBottom = null;
    target.ivAllChoose = null;
    target.tvEnrolReviewPass = null;
    target.tvEnrolReviewUnpass = null;
  }
}
