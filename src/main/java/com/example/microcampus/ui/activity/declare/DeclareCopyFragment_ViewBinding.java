/*
 * Looks up the fragment's recycler view inside the given root view and clears the field on unbind.
 * There is no one-argument constructor, so the caller must pass the fragment's inflated view.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareCopyFragment_ViewBinding implements Unbinder {
  private DeclareCopyFragment target;

  public DeclareCopyFragment_ViewBinding(DeclareCopyFragment target, View source) {
    this.target = target;

    target.xRecyclerView_copy_my = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_copy_my, "field 'xRecyclerView_copy_my'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeclareCopyFragment target = this.target;
    // A second unbind throws, because the first call nulls the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_copy_my = null;
  }
}
