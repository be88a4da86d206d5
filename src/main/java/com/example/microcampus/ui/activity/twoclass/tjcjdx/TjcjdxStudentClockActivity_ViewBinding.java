/*
 * Fills the eleven view fields of the clock activity by looking each one up by id under a root
 * view. When only the activity is given, that root is the window's decor view. unbind sets every
 * field back to null and refuses to run twice.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxStudentClockActivity_ViewBinding implements Unbinder {
  private TjcjdxStudentClockActivity target;

  public TjcjdxStudentClockActivity_ViewBinding(TjcjdxStudentClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxStudentClockActivity_ViewBinding(TjcjdxStudentClockActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, and the exception message names the
    // field that could not be bound.
    target.ivClassSignBgPic = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_bgPic, "field 'ivClassSignBgPic'", ImageView.class);
    target.tvClassSignBack = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_back, "field 'tvClassSignBack'", TextView.class);
    target.tvClassSignScan = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_scan, "field 'tvClassSignScan'", TextView.class);
    target.llClassSignScan = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_scan, "field 'llClassSignScan'", LinearLayout.class);
    target.ivClassSignScan = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_scan, "field 'ivClassSignScan'", ImageView.class);
    target.tvClassSignQrcode = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_qrcode, "field 'tvClassSignQrcode'", TextView.class);
    target.llClassSignQrcode = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_qrcode, "field 'llClassSignQrcode'", LinearLayout.class);
    target.ivClassSignQrcode = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_qrcode, "field 'ivClassSignQrcode'", ImageView.class);
    // The pager is looked up with ViewPager as the expected type. initViewPager later sets its
    // adapter and page-change listener through this field.
    target.vpClassSignViewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_sign_viewPager, "field 'vpClassSignViewPager'", ViewPager.class);
    target.rlClassSignContent = Utils.findRequiredViewAsType(source, R.id.rl_class_sign_content, "field 'rlClassSignContent'", RelativeLayout.class);
    target.ivClassSignRight = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_right, "field 'ivClassSignRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    TjcjdxStudentClockActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw instead of acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that still touches them fails with
    // a NullPointerException.
    target.ivClassSignBgPic = null;
    target.tvClassSignBack = null;
    target.tvClassSignScan = null;
    target.llClassSignScan = null;
    target.ivClassSignScan = null;
    target.tvClassSignQrcode = null;
    target.llClassSignQrcode = null;
    target.ivClassSignQrcode = null;
    target.vpClassSignViewPager = null;
    target.rlClassSignContent = null;
    target.ivClassSignRight = null;
  }
}
