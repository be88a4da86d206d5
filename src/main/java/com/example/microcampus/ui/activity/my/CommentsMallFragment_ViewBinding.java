/*
 * Assigns the fragment's list view from the inflated layout in the constructor, and clears it in
 * unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsMallFragment_ViewBinding implements Unbinder {
  private CommentsMallFragment target;

  public CommentsMallFragment_ViewBinding(CommentsMallFragment target, View source) {
    this.target = target;

    // Fails if xRecyclerView_my_praise is missing from source or is not an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that calling unbind twice throws.
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
