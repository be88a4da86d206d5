/*
 * Connects each bound field of StatisticsFragment to its view in the inflated root, looked up by
 * id, and clears them all again in unbind. Utils.findRequiredViewAsType finds the view and casts
 * it to the given class. The quoted field text is used in the error raised when a view is missing
 * or has the wrong type.
 */
package com.example.microcampus.ui.activity.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleProgressBar;
import com.example.microcampus.widget.NoScrollGridView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.circleProgressOne = Utils.findRequiredViewAsType(source, R.id.circleProgressOne, "field 'circleProgressOne'", CircleProgressBar.class);
    target.circleProgressTwo = Utils.findRequiredViewAsType(source, R.id.circleProgressTwo, "field 'circleProgressTwo'", CircleProgressBar.class);
    target.noScrollGridViewStatistics = Utils.findRequiredViewAsType(source, R.id.noScrollGridView_statistics, "field 'noScrollGridViewStatistics'", NoScrollGridView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType1Num = Utils.findRequiredViewAsType(source, R.id.tv_type1_num, "field 'tvType1Num'", TextView.class);
    target.tvType2Num = Utils.findRequiredViewAsType(source, R.id.tv_type2_num, "field 'tvType2Num'", TextView.class);
    target.llLayoutData = Utils.findRequiredViewAsType(source, R.id.ll_layout_data, "field 'llLayoutData'", LinearLayout.class);
    // notRecord is bound as a plain View, so no type cast is applied.
    target.notRecord = Utils.findRequiredView(source, R.id.not_record, "field 'notRecord'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the views once they are unbound.
    target.circleProgressOne = null;
    target.circleProgressTwo = null;
    target.noScrollGridViewStatistics = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType1Num = null;
    target.tvType2Num = null;
    target.llLayoutData = null;
    target.notRecord = null;
  }
}
