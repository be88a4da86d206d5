/*
 * Sets PraiseStyleFragment's xRecyclerView_list to the view with id xRecyclerView_my_praise found
 * under the given root, and unbind sets it back to null. findRequiredViewAsType throws if that
 * view is missing. A second unbind throws IllegalStateException, since target is cleared on the
 * first.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PraiseStyleFragment_ViewBinding implements Unbinder {
  private PraiseStyleFragment target;

  @UiThread
  public PraiseStyleFragment_ViewBinding(PraiseStyleFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PraiseStyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
