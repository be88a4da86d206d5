/*
 * Binds llItemHomeItem on a StudentInfoWindow from a source view through ButterKnife. unbind
 * clears that field and drops the target, so it can succeed only once.
 */
package com.example.microcampus.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentInfoWindow_ViewBinding implements Unbinder {
  private StudentInfoWindow target;

  public StudentInfoWindow_ViewBinding(StudentInfoWindow target, View source) {
    this.target = target;

    // Throws if the view is missing, and puts the quoted field name in the error message.
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentInfoWindow target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemHomeItem = null;
  }
}
