/*
 * Binds the activity's XRecyclerView field by resource id, using the window's decor view when no
 * root is given, and clears the field on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxActivityActivity_ViewBinding implements Unbinder {
  private TjcjdxActivityActivity target;

  @UiThread
  public TjcjdxActivityActivity_ViewBinding(TjcjdxActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjcjdxActivityActivity_ViewBinding(TjcjdxActivityActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view there is not an XRecyclerView.
    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxActivityActivity target = this.target;
    // Clearing target first makes any later unbind throw, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
