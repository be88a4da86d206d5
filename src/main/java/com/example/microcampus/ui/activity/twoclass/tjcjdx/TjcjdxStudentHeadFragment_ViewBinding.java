/*
 * Attaches TjcjdxStudentHeadFragment's XRecyclerView field to its view under the given root and
 * detaches it on unbind. The lookup throws if the id is missing or the view is not an
 * XRecyclerView. unbind clears its target before the field, so calling it twice throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxStudentHeadFragment_ViewBinding implements Unbinder {
  private TjcjdxStudentHeadFragment target;

  @UiThread
  public TjcjdxStudentHeadFragment_ViewBinding(TjcjdxStudentHeadFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTjcjdxStudentHead = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjcjdx_student_head, "field 'xRecyclerViewTjcjdxStudentHead'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxStudentHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTjcjdxStudentHead = null;
  }
}
