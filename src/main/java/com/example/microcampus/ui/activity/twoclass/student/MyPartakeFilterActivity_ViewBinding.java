/*
 * Links the four view fields of MyPartakeFilterActivity to their layout ids, and unbind clears
 * them again. Utils.findRequiredViewAsType looks up each id under the source view and casts it to
 * the given class; the quoted field name labels the error raised when the view is absent.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.GridViewInViewPager;

public class MyPartakeFilterActivity_ViewBinding implements Unbinder {
  private MyPartakeFilterActivity target;

  @UiThread
  public MyPartakeFilterActivity_ViewBinding(MyPartakeFilterActivity target) {
    // Searches the activity's window decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPartakeFilterActivity_ViewBinding(MyPartakeFilterActivity target, View source) {
    this.target = target;

    target.viewPagerFilter = Utils.findRequiredViewAsType(source, R.id.viewpage_my_partake_filter, "field 'viewPagerFilter'", GridViewInViewPager.class);
    target.llFilterDot = Utils.findRequiredViewAsType(source, R.id.ll_my_partake_filter_dot, "field 'llFilterDot'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_my_partake_filter_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_my_partake_filter_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPartakeFilterActivity target = this.target;
    // A second unbind throws; the target reference is cleared first so the binding can no longer
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerFilter = null;
    target.llFilterDot = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
