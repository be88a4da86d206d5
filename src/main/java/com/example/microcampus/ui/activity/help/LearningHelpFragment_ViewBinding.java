/*
 * Connects LearningHelpFragment to its layout: the constructor finds the
 * xRecyclerView_study_abroad view under source and stores it in the fragment's xRecyclerView
 * field, and unbind clears that field again.
 */
package com.example.microcampus.ui.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LearningHelpFragment_ViewBinding implements Unbinder {
  private LearningHelpFragment target;

  @UiThread
  public LearningHelpFragment_ViewBinding(LearningHelpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningHelpFragment target = this.target;
    // unbind works only once, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
