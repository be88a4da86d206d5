/*
 * Binds the activity's XRecyclerView field to the view with id xRecyclerView_unconfirmed, and
 * clears that field again on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class UnConfirmedActivity_ViewBinding implements Unbinder {
  private UnConfirmedActivity target;

  @UiThread
  public UnConfirmedActivity_ViewBinding(UnConfirmedActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnConfirmedActivity_ViewBinding(UnConfirmedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is of
    // another type.
    target.xRecycleViewUnConfirmed = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_unconfirmed, "field 'xRecycleViewUnConfirmed'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnConfirmedActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleViewUnConfirmed = null;
  }
}
