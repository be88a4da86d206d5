/*
 * Fills and clears the four TextView fields of a TjtdxyMyRankingAdapter.ViewHolder from a row
 * view. ButterKnife.bind in the holder's constructor leads here.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyMyRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyMyRankingAdapter.ViewHolder target;

  @UiThread
  public TjtdxyMyRankingAdapter$ViewHolder_ViewBinding(TjtdxyMyRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids are required in the row layout, so a layout missing one fails when the holder
    // is created.
    target.tvItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_item_ranking, "field 'tvItemRanking'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_school, "field 'tvItemSchool'", TextView.class);
    target.tvItemIntegral = Utils.findRequiredViewAsType(source, R.id.tv_item_integral, "field 'tvItemIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    TjtdxyMyRankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRanking = null;
    target.tvItemName = null;
    target.tvItemSchool = null;
    target.tvItemIntegral = null;
  }
}
