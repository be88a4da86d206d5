/*
 * Binds the fragment's XRecyclerView field to the view with id xRecyclerView in the given source,
 * and nulls it again on unbind. The lookup throws if that view is missing or of another type. A
 * second unbind throws because target is cleared on the first one.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class AppTestFragment_ViewBinding implements Unbinder {
  private AppTestFragment target;

  @UiThread
  public AppTestFragment_ViewBinding(AppTestFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
