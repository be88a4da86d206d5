/*
 * Looks up the single XRecyclerView that LeaveScreenListActivity uses, assigns it into the
 * activity's field, and detaches it again on unbind. The binding holds the activity in target only
 * from construction until the first unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

/**
 * Binds the view fields of LeaveScreenListActivity by id;
 * unbind() clears them and may run only once.
 */
public class LeaveScreenListActivity_ViewBinding implements Unbinder {
  private LeaveScreenListActivity target;

  @UiThread
  public LeaveScreenListActivity_ViewBinding(LeaveScreenListActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveScreenListActivity_ViewBinding(LeaveScreenListActivity target, View source) {
    // target is kept so that unbind knows which activity's field to clear.
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_screen, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveScreenListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the activity drop its view reference; code that reads xRecyclerView
    // after unbind sees null.
    target.xRecyclerView = null;
  }
}
