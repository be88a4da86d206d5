/*
 * Binds the fragment's XRecyclerView by resource id, and unbind sets it back to null, throwing if
 * called a second time.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StudyAbroadFragment_ViewBinding implements Unbinder {
  private StudyAbroadFragment target;

  @UiThread
  public StudyAbroadFragment_ViewBinding(StudyAbroadFragment target, View source) {
    this.target = target;

    // The required lookup fails at bind time if the id is missing or the view is not an
    // XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyAbroadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
