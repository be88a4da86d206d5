/*
 * Links gridViewFilter to its layout id under a source view passed in by the caller, since a
 * fragment has no window of its own; unbind clears the field and throws if it runs twice.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyPartakeFilterFragment_ViewBinding implements Unbinder {
  private MyPartakeFilterFragment target;

  @UiThread
  public MyPartakeFilterFragment_ViewBinding(MyPartakeFilterFragment target, View source) {
    this.target = target;

    target.gridViewFilter = Utils.findRequiredViewAsType(source, R.id.gridView_my_partake_filter, "field 'gridViewFilter'", GridView.class);
  }

  @Override
  public void unbind() {
    MyPartakeFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewFilter = null;
  }
}
