/*
 * Looks up the detail activity's XRecyclerView and hint TextView by id and clears both on unbind.
 * findRequiredViewAsType throws, naming the field, if either view is missing from the layout or
 * has another type.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxClockHistoryDetailActivity_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryDetailActivity target;

  public TjcjdxClockHistoryDetailActivity_ViewBinding(TjcjdxClockHistoryDetailActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxClockHistoryDetailActivity_ViewBinding(TjcjdxClockHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewTjcjdxClockHistoryDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjcjdx_clock_history_detail, "field 'xRecyclerViewTjcjdxClockHistoryDetail'", XRecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTjcjdxClockHistoryDetail = null;
    target.tvHint = null;
  }
}
