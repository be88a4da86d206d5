/*
 * Connects ActivitiesActivity's view fields to views in its layout. The constructor looks up the
 * list and its container by id and casts them, and unbind clears both fields. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  private ActivitiesActivity target;

  public ActivitiesActivity_ViewBinding(ActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesActivity_ViewBinding(ActivitiesActivity target, View source) {
    this.target = target;

    target.recyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_list, "field 'recyclerViewActivityList'", XRecyclerView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivityList = null;
    target.activityList = null;
  }
}
