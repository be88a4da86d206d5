/*
 * Attaches the avatar and name views of an enrolled-user row holder and detaches them again. The
 * constructor finds each view under the given row view by resource id and casts it to the field's
 * type. unbind clears both fields and this binding's own reference, so it can succeed only once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class TwoClassEnrollNumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassEnrollNumAdapter.MyViewHolder target;

  @UiThread
  public TwoClassEnrollNumAdapter$MyViewHolder_ViewBinding(TwoClassEnrollNumAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a row layout lacking either id, or holding a different view
    // type there, fails when the holder is created, with the quoted field name in the message.
    target.ivTwoClassEnrollHeader = Utils.findRequiredViewAsType(source, R.id.iv_two_class_enroll_header, "field 'ivTwoClassEnrollHeader'", CircleImageView.class);
    target.ivTwoClassEnrollName = Utils.findRequiredViewAsType(source, R.id.iv_two_class_enroll_name, "field 'ivTwoClassEnrollName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassEnrollNumAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoClassEnrollHeader = null;
    target.ivTwoClassEnrollName = null;
  }
}
