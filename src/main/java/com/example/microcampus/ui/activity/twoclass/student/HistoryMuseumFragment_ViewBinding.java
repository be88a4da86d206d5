/*
 * Binds the fragment's recycler list and its empty-state container from a given root view and
 * nulls both on unbind. Each lookup is required and type-checked, so a layout without either id
 * fails at bind time. A second unbind() throws, because the target reference is cleared first.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HistoryMuseumFragment_ViewBinding implements Unbinder {
  private HistoryMuseumFragment target;

  /**
   * Takes the root view explicitly; a fragment has no window of its own to search.
   */
  public HistoryMuseumFragment_ViewBinding(HistoryMuseumFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTwoClassLabel = null;
    target.not_data = null;
  }
}
