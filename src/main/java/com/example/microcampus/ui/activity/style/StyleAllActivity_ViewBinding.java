/*
 * Connects StyleAllActivity's gridView_myApp field to its layout view and clears it again in
 * unbind; the one-argument constructor searches the activity's decor view.
 */
package com.example.microcampus.ui.activity.style;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class StyleAllActivity_ViewBinding implements Unbinder {
  private StyleAllActivity target;

  @UiThread
  public StyleAllActivity_ViewBinding(StyleAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleAllActivity_ViewBinding(StyleAllActivity target, View source) {
    this.target = target;

    target.gridView_myApp = Utils.findRequiredViewAsType(source, R.id.gridView_myApp, "field 'gridView_myApp'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    StyleAllActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_myApp = null;
  }
}
