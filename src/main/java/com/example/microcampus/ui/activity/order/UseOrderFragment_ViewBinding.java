/*
 * Connects the order fragment's list field to the list view in its layout and clears it on unbind.
 * The constructor looks up the view by id and type in the given root view, and unbind() may run
 * only once.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class UseOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(), which uses it to catch a second
   * call.
   */
  private UseOrderFragment target;

  public UseOrderFragment_ViewBinding(UseOrderFragment target, View source) {
    this.target = target;

    // The view with this id must exist under source and be an XRecyclerView, or the lookup fails
    // at binding time.
    target.xRecyclerViewUseOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_use_order, "field 'xRecyclerViewUseOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UseOrderFragment target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewUseOrder = null;
  }
}
