/*
 * Finds the required XRecyclerView by id in the inflated view and stores it in the fragment's
 * field, and clears that field on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SchoolPassFragment_ViewBinding implements Unbinder {
  private SchoolPassFragment target;

  public SchoolPassFragment_ViewBinding(SchoolPassFragment target, View source) {
    this.target = target;

    target.xRecyclerView_campuspass = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_campuspass, "field 'xRecyclerView_campuspass'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolPassFragment target = this.target;
    // Because target is cleared on the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_campuspass = null;
  }
}
