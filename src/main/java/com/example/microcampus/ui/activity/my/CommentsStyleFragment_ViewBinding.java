/*
 * Connects a CommentsStyleFragment to its view: the constructor finds the list by id and stores it
 * in the fragment, and unbind clears that field again.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsStyleFragment_ViewBinding implements Unbinder {
  private CommentsStyleFragment target;

  public CommentsStyleFragment_ViewBinding(CommentsStyleFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or not an XRecyclerView, naming the field.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsStyleFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
