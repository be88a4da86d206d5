/*
 * Generated view binding that looks up the fragment's XRecyclerView by id when the fragment is
 * bound, and clears it on unbind.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StudyAbroadHelpFragment_ViewBinding implements Unbinder {
  private StudyAbroadHelpFragment target;

  public StudyAbroadHelpFragment_ViewBinding(StudyAbroadHelpFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyAbroadHelpFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
