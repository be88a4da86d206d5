/*
 * Binds the activity's XRecyclerView by id, using the window's decor view as the root when no view
 * is given, and unbind clears it. unbind may run only once, since a second call finds the target
 * already null and throws.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class RequiredCourseListActivity_ViewBinding implements Unbinder {
  private RequiredCourseListActivity target;

  public RequiredCourseListActivity_ViewBinding(RequiredCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequiredCourseListActivity_ViewBinding(RequiredCourseListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or its view is not an XRecyclerView.
    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RequiredCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
