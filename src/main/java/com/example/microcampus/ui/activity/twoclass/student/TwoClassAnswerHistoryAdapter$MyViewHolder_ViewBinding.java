/*
 * Binds the answer-history grid cell views to the holder's fields and clears them again. The
 * constructor looks up each required child of the inflated item view by id, checks its type and
 * stores it on the target holder. unbind() reverses that by setting every field to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryAdapter.MyViewHolder target;

  /**
   * Each lookup is a required one, so an item layout without one of these ids fails when the
   * holder is built, not later during binding.
   */
  public TwoClassAnswerHistoryAdapter$MyViewHolder_ViewBinding(TwoClassAnswerHistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.llItemAnswerHistory = Utils.findRequiredViewAsType(source, R.id.ll_item_two_class_answer_history, "field 'llItemAnswerHistory'", LinearLayout.class);
    target.tvItemAnswerHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_item_two_class_answer_history_num, "field 'tvItemAnswerHistoryNum'", TextView.class);
    target.tvItemAnswerHistoryYours = Utils.findRequiredViewAsType(source, R.id.tv_item_two_class_answer_history_yours, "field 'tvItemAnswerHistoryYours'", TextView.class);
    target.tvItemAnswerHistoryRight = Utils.findRequiredViewAsType(source, R.id.tv_item_two_class_answer_history_right, "field 'tvItemAnswerHistoryRight'", TextView.class);
    target.ivItemAnswerHistoryError = Utils.findRequiredViewAsType(source, R.id.iv_item_two_class_answer_history_error, "field 'ivItemAnswerHistoryError'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind() call sees a null target and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemAnswerHistory = null;
    target.tvItemAnswerHistoryNum = null;
    target.tvItemAnswerHistoryYours = null;
    target.tvItemAnswerHistoryRight = null;
    target.ivItemAnswerHistoryError = null;
  }
}
