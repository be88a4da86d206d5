/*
 * Fills the time and state TextViews of a TjcjdxClockHistoryDetailAdapter.ViewHolder when the
 * holder's constructor calls ButterKnife.bind, and clears them on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxClockHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryDetailAdapter.ViewHolder target;

  public TjcjdxClockHistoryDetailAdapter$ViewHolder_ViewBinding(TjcjdxClockHistoryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required in the row layout; a missing view, or one that is not a TextView,
    // makes holder creation throw.
    target.tvTjcjdxClockHistoryDetailItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_detail_item_time, "field 'tvTjcjdxClockHistoryDetailItemTime'", TextView.class);
    target.tvTjcjdxClockHistoryDetailItemState = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_detail_item_state, "field 'tvTjcjdxClockHistoryDetailItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryDetailAdapter.ViewHolder target = this.target;
    // Unbind works only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxClockHistoryDetailItemTime = null;
    target.tvTjcjdxClockHistoryDetailItemState = null;
  }
}
