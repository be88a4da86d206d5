/*
 * Connects TjcjdxStudentClockFragment's XRecyclerView field to its view under a given root and
 * releases it again. The lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view has another type. unbind nulls its target before the field, so a second call throws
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

public class TjcjdxStudentClockFragment_ViewBinding implements Unbinder {
  private TjcjdxStudentClockFragment target;

  @UiThread
  public TjcjdxStudentClockFragment_ViewBinding(TjcjdxStudentClockFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTjcjdxStudentClock = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjcjdx_student_clock, "field 'xRecyclerViewTjcjdxStudentClock'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxStudentClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTjcjdxStudentClock = null;
  }
}
