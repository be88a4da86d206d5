/*
 * Binds the fragment's XRecyclerView field to the view with id xRecyclerView in the given source,
 * and nulls it on unbind. The required lookup throws for a missing view or one of another type. A
 * second unbind throws because target is nulled on the first.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class FleaMarketFragment_ViewBinding implements Unbinder {
  private FleaMarketFragment target;

  @UiThread
  public FleaMarketFragment_ViewBinding(FleaMarketFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
