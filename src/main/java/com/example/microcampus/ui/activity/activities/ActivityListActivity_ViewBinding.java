/*
 * Fills the activity's list field from its layout and clears it again. The one-argument
 * constructor searches from the window's decor view, the root of the whole window, so the id is
 * found anywhere in the activity's content. A missing view fails at once.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
    this.target = target;

    target.recyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_list, "field 'recyclerViewActivityList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListActivity target = this.target;
    // A second `unbind` throws, because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivityList = null;
  }
}
