/*
 * Binds the views of TeacherActivitySignActivity's layout to that activity's fields by resource
 * id, and later clears them. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does all the lookups. unbind() sets every bound field back to null and
 * can run only once per binding object. Each lookup fails when a view is missing or has the wrong
 * class.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherActivitySignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind() needs it to clear those same fields, and null here
   * means the bindings are already cleared.
   */
  private TeacherActivitySignActivity target;

  public TeacherActivitySignActivity_ViewBinding(TeacherActivitySignActivity target) {
    // The decor view is the root of the whole window, so any id inside the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivitySignActivity_ViewBinding(TeacherActivitySignActivity target, View source) {
    this.target = target;

    // The quoted description is used only to name the field in the exception thrown when the id is
    // absent or the view cannot be cast to ImageView.
    target.ivClassSignBgPic = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_bgPic, "field 'ivClassSignBgPic'", ImageView.class);
    target.tvClassSignBack = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_back, "field 'tvClassSignBack'", TextView.class);
    target.llClassSignScan = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_scan, "field 'llClassSignScan'", LinearLayout.class);
    target.llClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_fixed_point, "field 'llClassSignFixedPoint'", LinearLayout.class);
    target.llClassSign = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_sign, "field 'llClassSign'", LinearLayout.class);
    target.tvClassSign = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_sign, "field 'tvClassSign'", TextView.class);
    // The view with this id must be an android.support.v4.view.ViewPager or a subclass, or the
    // typed lookup throws.
    target.vpClassSignViewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_sign_viewPager, "field 'vpClassSignViewPager'", ViewPager.class);
    target.rlClassSignContent = Utils.findRequiredViewAsType(source, R.id.rl_class_sign_content, "field 'rlClassSignContent'", RelativeLayout.class);
    target.ivClassSignRight = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_right, "field 'ivClassSignRight'", ImageView.class);
    target.ivClassSignSign = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_sign, "field 'ivClassSignSign'", ImageView.class);
    target.tvClassSignScan = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_scan, "field 'tvClassSignScan'", TextView.class);
    target.ivClassSignScan = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_scan, "field 'ivClassSignScan'", ImageView.class);
    target.tvClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_fixed_point, "field 'tvClassSignFixedPoint'", TextView.class);
    target.ivClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_fixed_point, "field 'ivClassSignFixedPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the fields are cleared, so a
    // second unbind() hits the null check and throws instead of repeating the work.
    TeacherActivitySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null drops the activity's references to its views, so they are no
    // longer reachable through this activity after unbind.
    target.ivClassSignBgPic = null;
    target.tvClassSignBack = null;
    target.llClassSignScan = null;
    target.llClassSignFixedPoint = null;
    target.llClassSign = null;
    target.tvClassSign = null;
    target.vpClassSignViewPager = null;
    target.rlClassSignContent = null;
    target.ivClassSignRight = null;
    target.ivClassSignSign = null;
    target.tvClassSignScan = null;
    target.ivClassSignScan = null;
    target.tvClassSignFixedPoint = null;
    target.ivClassSignFixedPoint = null;
  }
}
