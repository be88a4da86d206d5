/*
 * Looks up SignCourseActivity's views under a root view, stores them in the activity's fields and
 * sends taps on three views to the activity's onClick. The lookups run in a fixed order inside the
 * constructor, and the first missing or mistyped view throws, leaving earlier fields set and later
 * ones unset. The activity's fields are usable only between binding and unbind(), after which they
 * are null. The binding object keeps the target and the three clicked views itself, because
 * unbind() needs them to remove the listeners.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

/**
 * Binds the view fields of SignCourseActivity by id and routes its clickable views to onClick;
 * unbind() clears the fields and the listeners and may run only once.
 */
public class SignCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, it also marks whether unbind has already
   * run.
   */
  private SignCourseActivity target;

  /**
   * Clicked views are kept so unbind() can remove their listeners.
   */
  private View tvCourseSignSignView;

  /**
   * Held only for unbinding; the activity has no field for this view.
   */
  private View tvCourseSignSeePeopeleView;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View ivRepositionView;

  @UiThread
  public SignCourseActivity_ViewBinding(SignCourseActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every lookup searches the hierarchy under source.
   */
  @UiThread
  public SignCourseActivity_ViewBinding(final SignCourseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into a field where one exists,
    // and kept for unbind.
    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.tvCourseSignCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course_tip, "field 'tvCourseSignCourseTip'", TextView.class);
    target.tvCourseSignCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course, "field 'tvCourseSignCourse'", TextView.class);
    target.tvCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_publisher, "field 'tvCourseSignPublisher'", TextView.class);
    target.llCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_course_sign_publisher, "field 'llCourseSignPublisher'", LinearLayout.class);
    target.tvCourseSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_address, "field 'tvCourseSignAddress'", TextView.class);
    target.tvCourseActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_time, "field 'tvCourseActivityTime'", TextView.class);
    target.tvCourseSignTime = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_time, "field 'tvCourseSignTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.ivReposition = Utils.findRequiredViewAsType(source, R.id.ivReposition, "field 'ivReposition'", ImageView.class);
    // The description names both the field and the onClick method, so a failed lookup reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_course_sign_sign, "field 'tvCourseSignSign' and method 'onClick'");
    target.tvCourseSignSign = Utils.castView(view, R.id.tv_course_sign_sign, "field 'tvCourseSignSign'", TextView.class);
    tvCourseSignSignView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sclCourseSign = Utils.findRequiredViewAsType(source, R.id.scl_course_sign, "field 'sclCourseSign'", ScrollView.class);
    target.ivCourseSignState = Utils.findRequiredViewAsType(source, R.id.iv_course_sign_state, "field 'ivCourseSignState'", ImageView.class);
    // This view is bound only for its click; no field in the target receives it.
    view = Utils.findRequiredView(source, R.id.tv_course_sign_seePeopele, "method 'onClick'");
    tvCourseSignSeePeopeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Reposition, "method 'onClick'");
    ivRepositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target's fields, then removes the three click listeners so the views no longer call
   * into the activity.
   */
  @Override
  public void unbind() {
    SignCourseActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseSignCourseTip = null;
    target.tvCourseSignCourse = null;
    target.tvCourseSignPublisher = null;
    target.llCourseSignPublisher = null;
    target.tvCourseSignAddress = null;
    target.tvCourseActivityTime = null;
    target.tvCourseSignTime = null;
    target.mMapView = null;
    target.ivReposition = null;
    target.tvCourseSignSign = null;
    target.sclCourseSign = null;
    target.ivCourseSignState = null;

    // The stored views are used here rather than the target's fields, because two of the clicked
    // views have no field.
    tvCourseSignSignView.setOnClickListener(null);
    tvCourseSignSignView = null;
    tvCourseSignSeePeopeleView.setOnClickListener(null);
    tvCourseSignSeePeopeleView = null;
    ivRepositionView.setOnClickListener(null);
    ivRepositionView = null;
  }
}
