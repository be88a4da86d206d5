/*
 * Finds the history activity's XRecyclerView by resource ID and stores it in the activity's field;
 * unbind() clears that field again.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryActivity_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryActivity target;

  public TwoClassAnswerHistoryActivity_ViewBinding(TwoClassAnswerHistoryActivity target) {
    // For an activity, the window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassAnswerHistoryActivity_ViewBinding(TwoClassAnswerHistoryActivity target, View source) {
    this.target = target;

    target.xRecyclerViewAnswerHistory = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_answer_history, "field 'xRecyclerViewAnswerHistory'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewAnswerHistory = null;
  }
}
