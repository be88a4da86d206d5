/*
 * Finds the view with id xRecyclerView_evaluate_order in source and assigns it to the fragment's
 * recycler field, failing if the view is missing or of another type. unbind clears both that field
 * and the stored target.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EvaluateOrderFragment_ViewBinding implements Unbinder {
  private EvaluateOrderFragment target;

  @UiThread
  public EvaluateOrderFragment_ViewBinding(EvaluateOrderFragment target, View source) {
    this.target = target;

    target.xRecyclerViewEvaluateOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_evaluate_order, "field 'xRecyclerViewEvaluateOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewEvaluateOrder = null;
  }
}
