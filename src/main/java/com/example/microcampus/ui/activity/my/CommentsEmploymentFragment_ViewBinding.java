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

public class CommentsEmploymentFragment_ViewBinding implements Unbinder {
  private CommentsEmploymentFragment target;

  public CommentsEmploymentFragment_ViewBinding(CommentsEmploymentFragment target, View source) {
    this.target = target;

    // Looks up xRecyclerView_my_praise as an XRecyclerView; a missing or mistyped view fails here.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsEmploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above.
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
