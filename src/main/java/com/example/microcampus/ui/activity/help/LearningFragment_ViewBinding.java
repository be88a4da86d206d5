/*
 * Links LearningFragment's recycler view field to the view with id xRecyclerView_my_praise and
 * clears it on unbind.
 */
package com.example.microcampus.ui.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LearningFragment_ViewBinding implements Unbinder {
  private LearningFragment target;

  @UiThread
  public LearningFragment_ViewBinding(LearningFragment target, View source) {
    this.target = target;

    // Throws if that id is missing from the layout or the view is not an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningFragment target = this.target;
    // Unbinding a second time throws, so the field is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
