/*
 * Fills the three row TextViews of a TjcjdxClockHistoryAdapter.ViewHolder from its item view when
 * the holder's constructor calls ButterKnife.bind, and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxClockHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryAdapter.ViewHolder target;

  public TjcjdxClockHistoryAdapter$ViewHolder_ViewBinding(TjcjdxClockHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks one of these ids, or the view is not a
    // TextView, holder construction throws and the row cannot be built.
    target.tvTjcjdxClockHistoryItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_item_title, "field 'tvTjcjdxClockHistoryItemTitle'", TextView.class);
    target.tvTjcjdxClockHistoryItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_item_time, "field 'tvTjcjdxClockHistoryItemTime'", TextView.class);
    target.tvTjcjdxClockHistoryItemSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_item_sign, "field 'tvTjcjdxClockHistoryItemSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxClockHistoryItemTitle = null;
    target.tvTjcjdxClockHistoryItemTime = null;
    target.tvTjcjdxClockHistoryItemSign = null;
  }
}
