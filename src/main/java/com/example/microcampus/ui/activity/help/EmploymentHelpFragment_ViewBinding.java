/*
 * Binds the fragment's xRecyclerView field to the XRecyclerView with id xRecyclerView_study_abroad
 * under the given root view, and unbind clears that field so the binding can be released only
 * once.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EmploymentHelpFragment_ViewBinding implements Unbinder {
  private EmploymentHelpFragment target;

  public EmploymentHelpFragment_ViewBinding(EmploymentHelpFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EmploymentHelpFragment target = this.target;
    // Because the first unbind sets target to null, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
