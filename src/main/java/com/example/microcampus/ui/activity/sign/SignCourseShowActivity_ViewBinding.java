/*
 * Looks up each view field of SignCourseShowActivity in a view tree, assigns it, and clears the
 * fields again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws an error naming the field when an id is missing or the view has
 * the wrong type. unbind may run only once, because target is set to null then and a second call
 * throws.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignCourseShowActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SignCourseShowActivity target;

  public SignCourseShowActivity_ViewBinding(SignCourseShowActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SignCourseShowActivity_ViewBinding(SignCourseShowActivity target, View source) {
    this.target = target;

    // Each lookup uses the id from the matching @BindView annotation; the quoted field name
    // appears only in the error message on failure.
    target.tvCourseSignCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course, "field 'tvCourseSignCourse'", TextView.class);
    target.tvCourseSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_address, "field 'tvCourseSignAddress'", TextView.class);
    target.tvCourseSignTime = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_time, "field 'tvCourseSignTime'", TextView.class);
    target.ivCourseSignState = Utils.findRequiredViewAsType(source, R.id.iv_course_sign_state, "field 'ivCourseSignState'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_course_sign_map, "field 'mMapView'", MapView.class);
    target.tvCourseSignSign = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_sign, "field 'tvCourseSignSign'", TextView.class);
    target.tvCourseSignCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_course_tip, "field 'tvCourseSignCourseTip'", TextView.class);
    target.tvCourseSignSeePeopele = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_seePeopele, "field 'tvCourseSignSeePeopele'", TextView.class);
    target.activitySignCourse = Utils.findRequiredViewAsType(source, R.id.activity_sign_course, "field 'activitySignCourse'", LinearLayout.class);
    target.tvCourseActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_time, "field 'tvCourseActivityTime'", TextView.class);
    target.tvCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_course_sign_publisher, "field 'tvCourseSignPublisher'", TextView.class);
    target.llCourseSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_course_sign_publisher, "field 'llCourseSignPublisher'", LinearLayout.class);
    target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignCourseShowActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseSignCourse = null;
    target.tvCourseSignAddress = null;
    target.tvCourseSignTime = null;
    target.ivCourseSignState = null;
    // After this, mMapView is null in the activity, which the location listener's null check
    // treats the same as a destroyed map.
    target.mMapView = null;
    target.tvCourseSignSign = null;
    target.tvCourseSignCourseTip = null;
    target.tvCourseSignSeePeopele = null;
    target.activitySignCourse = null;
    target.tvCourseActivityTime = null;
    target.tvCourseSignPublisher = null;
    target.llCourseSignPublisher = null;
    target.ivReposition = null;
  }
}
