/*
 * Finds the approval list's XRecyclerView in the fragment's root view and stores it in the
 * fragment's field. unbind() nulls that field and throws if called a second time.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxActivityFragment_ViewBinding implements Unbinder {
  private TjcjdxActivityFragment target;

  public TjcjdxActivityFragment_ViewBinding(TjcjdxActivityFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the root or the view is not an XRecyclerView.
    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
