/*
 * Connects LimitedCourseListActivity's single annotated field to the list view with id
 * rv_backbone_home_list, and clears that field again on unbind. Only the list is bound here; the
 * header views are looked up by the activity itself.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LimitedCourseListActivity_ViewBinding implements Unbinder {
  private LimitedCourseListActivity target;

  @UiThread
  public LimitedCourseListActivity_ViewBinding(LimitedCourseListActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedCourseListActivity_ViewBinding(LimitedCourseListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an XRecyclerView.
    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedCourseListActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
