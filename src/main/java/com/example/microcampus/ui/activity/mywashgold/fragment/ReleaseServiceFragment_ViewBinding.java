/*
 * Connects the fragment's XRecyclerView field to the view with id xRecyclerView when the binding
 * is constructed, and clears that field on unbind. The binding holds its target only until the
 * first unbind.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ReleaseServiceFragment_ViewBinding implements Unbinder {
  private ReleaseServiceFragment target;

  @UiThread
  public ReleaseServiceFragment_ViewBinding(ReleaseServiceFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseServiceFragment target = this.target;
    // A second unbind finds the target already null and throws rather than clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
