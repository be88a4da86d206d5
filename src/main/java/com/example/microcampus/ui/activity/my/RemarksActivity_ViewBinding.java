/*
 * Binds the remark input and clear icon of RemarksActivity by resource id, and unbind sets both
 * fields back to null.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // With no explicit root, the window's decor view is the view searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target, View source) {
    this.target = target;

    // The required lookup fails at bind time if the id is missing or the view has another type.
    target.et_input_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks_input_remarks, "field 'et_input_remarks'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_remarks_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemarksActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_remarks = null;
    target.iv_clear = null;
  }
}
