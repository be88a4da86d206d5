/*
 * Assigns the activity's course list field from the rv_backbone_home_list view and clears it again
 * on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ElectiveCourseListActivity_ViewBinding implements Unbinder {
  private ElectiveCourseListActivity target;

  /**
   * Looks the view up in the window's decor view, so the activity's content view must already be
   * set.
   */
  public ElectiveCourseListActivity_ViewBinding(ElectiveCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectiveCourseListActivity_ViewBinding(ElectiveCourseListActivity target, View source) {
    this.target = target;

    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectiveCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
