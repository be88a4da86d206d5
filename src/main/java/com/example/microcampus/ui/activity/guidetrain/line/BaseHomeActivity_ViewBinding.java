/*
 * Connects BaseHomeActivity's rvBackboneHomeList field to the XRecyclerView with id
 * rv_backbone_home_list inside a source view, failing if that view is missing or of another type.
 * The one-argument constructor searches the activity window's decor view; unbind nulls the field
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class BaseHomeActivity_ViewBinding implements Unbinder {
  private BaseHomeActivity target;

  @UiThread
  public BaseHomeActivity_ViewBinding(BaseHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHomeActivity_ViewBinding(BaseHomeActivity target, View source) {
    this.target = target;

    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
