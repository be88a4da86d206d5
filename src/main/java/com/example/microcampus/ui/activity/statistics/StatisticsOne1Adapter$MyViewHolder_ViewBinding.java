/*
 * Connects the three bound fields of a StatisticsOne1Adapter row holder to its views by id, and
 * clears them in unbind. Each lookup casts the view to the expected type and names the field in
 * the error raised when the view is missing. A second unbind call throws, because target is set to
 * null first.
 */
package com.example.microcampus.ui.activity.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StatisticsOne1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private StatisticsOne1Adapter.MyViewHolder target;

  @UiThread
  public StatisticsOne1Adapter$MyViewHolder_ViewBinding(StatisticsOne1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsOne1Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivLook = null;
    target.tvTitle = null;
    target.tvPercentage = null;
  }
}
