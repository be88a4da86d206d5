/*
 * Connects MyActivitiesActivity's single XRecyclerView field by id, from the window's decor view
 * or a given root, and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MyActivitiesActivity_ViewBinding implements Unbinder {
  private MyActivitiesActivity target;

  @UiThread
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target, View source) {
    this.target = target;

    // Binding fails at once if this id is absent or the view is not an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_activities, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
