/*
 * Fills the four TextView fields of IntegralRankingAdapter.MyViewHolder from a row view and clears
 * them in unbind. ButterKnife.bind in MyViewHolder finds this class through the nested-class name
 * and runs the two-argument constructor for each holder.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class IntegralRankingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntegralRankingAdapter.MyViewHolder target;

  @UiThread
  public IntegralRankingAdapter$MyViewHolder_ViewBinding(IntegralRankingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_item_ranking, "field 'tvItemRanking'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_school, "field 'tvItemSchool'", TextView.class);
    target.tvItemIntegral = Utils.findRequiredViewAsType(source, R.id.tv_item_integral, "field 'tvItemIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRanking = null;
    target.tvItemName = null;
    target.tvItemSchool = null;
    target.tvItemIntegral = null;
  }
}
