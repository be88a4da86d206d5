/*
 * Finds the activity's three grid views in a layout and assigns them to its fields, then sets
 * those fields to null on unbind.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class HomeAllLabelActivity_ViewBinding implements Unbinder {
  private HomeAllLabelActivity target;

  public HomeAllLabelActivity_ViewBinding(HomeAllLabelActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAllLabelActivity_ViewBinding(HomeAllLabelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a NoScrollGridView.
    target.gridView_myApp = Utils.findRequiredViewAsType(source, R.id.gridView_myApp, "field 'gridView_myApp'", NoScrollGridView.class);
    target.gridViewSchoolApp = Utils.findRequiredViewAsType(source, R.id.gridView_schoolApp, "field 'gridViewSchoolApp'", NoScrollGridView.class);
    target.gridViewStyleApp = Utils.findRequiredViewAsType(source, R.id.gridView_styleApp, "field 'gridViewStyleApp'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    HomeAllLabelActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_myApp = null;
    target.gridViewSchoolApp = null;
    target.gridViewStyleApp = null;
  }
}
