/*
 * Wires the activity's rvGroupList field to its XRecyclerView by resource id, and lets unbind null
 * that field again.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ImGroupListActivity_ViewBinding implements Unbinder {
  private ImGroupListActivity target;

  @UiThread
  public ImGroupListActivity_ViewBinding(ImGroupListActivity target) {
    // When no root is given, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupListActivity_ViewBinding(ImGroupListActivity target, View source) {
    this.target = target;

    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_im_group_list, "field 'rvGroupList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImGroupListActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupList = null;
  }
}
