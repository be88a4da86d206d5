/*
 * Finds the pager, the dot row and the close button of SchoolPassChooseTypeActivity and writes
 * them into its fields; unbind sets them back to null. Each lookup throws at once if an id is
 * absent or the wrong type. After one unbind, a second call throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassChooseTypeActivity_ViewBinding implements Unbinder {
  private SchoolPassChooseTypeActivity target;

  @UiThread
  public SchoolPassChooseTypeActivity_ViewBinding(SchoolPassChooseTypeActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPassChooseTypeActivity_ViewBinding(SchoolPassChooseTypeActivity target,
      View source) {
    this.target = target;

    target.viewpager_choosetype = Utils.findRequiredViewAsType(source, R.id.viewpager_choosetype, "field 'viewpager_choosetype'", ViewPager.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPassChooseTypeActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_choosetype = null;
    target.ll_dot = null;
    target.iv_close = null;
  }
}
