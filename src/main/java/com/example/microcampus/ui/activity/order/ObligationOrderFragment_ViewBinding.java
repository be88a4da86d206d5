/*
 * Finds the view with id xRecyclerView_obligation_order in the given root and assigns it to the
 * fragment's list field, then sets that field back to null on unbind. Once the target is cleared,
 * a second unbind call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ObligationOrderFragment_ViewBinding implements Unbinder {
  private ObligationOrderFragment target;

  @UiThread
  public ObligationOrderFragment_ViewBinding(ObligationOrderFragment target, View source) {
    this.target = target;

    // Fails when the root has no view with this id or the view is not an XRecyclerView.
    target.xRecyclerViewObligationOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_obligation_order, "field 'xRecyclerViewObligationOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObligationOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the exception above.
    this.target = null;

    target.xRecyclerViewObligationOrder = null;
  }
}
