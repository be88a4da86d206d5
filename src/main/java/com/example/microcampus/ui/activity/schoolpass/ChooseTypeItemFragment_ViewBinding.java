/*
 * Binds ChooseTypeItemFragment's grid field to the gridView_choosetypeitem view under the
 * fragment's root view, and clears that field on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ChooseTypeItemFragment_ViewBinding implements Unbinder {
  private ChooseTypeItemFragment target;

  /**
   * Throws if the view is absent or is not a GridView, so the fragment layout must contain that
   * id.
   */
  public ChooseTypeItemFragment_ViewBinding(ChooseTypeItemFragment target, View source) {
    this.target = target;

    target.gridView_chooseTypeItem = Utils.findRequiredViewAsType(source, R.id.gridView_choosetypeitem, "field 'gridView_chooseTypeItem'", GridView.class);
  }

  /**
   * Clearing the stored fragment first makes a repeated unbind throw.
   */
  @Override
  public void unbind() {
    ChooseTypeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_chooseTypeItem = null;
  }
}
