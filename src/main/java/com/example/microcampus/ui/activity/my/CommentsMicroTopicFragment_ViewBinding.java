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

public class CommentsMicroTopicFragment_ViewBinding implements Unbinder {
  private CommentsMicroTopicFragment target;

  public CommentsMicroTopicFragment_ViewBinding(CommentsMicroTopicFragment target, View source) {
    this.target = target;

    // The lookup requires xRecyclerView_my_praise to exist and to be an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsMicroTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first lets the check above detect a repeated unbind.
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
