/*
 * Finds the entry row in a source view, stores it in HierarchyBlackShowWindow's llItemHomeItem
 * field, and clears that field on unbind.
 */
package com.example.microcampus.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HierarchyBlackShowWindow_ViewBinding implements Unbinder {
  private HierarchyBlackShowWindow target;

  public HierarchyBlackShowWindow_ViewBinding(HierarchyBlackShowWindow target, View source) {
    this.target = target;

    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HierarchyBlackShowWindow target = this.target;
    // unbind works only once, because target is set to null on the first call and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemHomeItem = null;
  }
}
