/*
 * Fills an EnrolmentAdapter.ViewHolder's avatar CircleImageView and name TextView from its item
 * view by id, with findRequiredViewAsType failing if either is absent or of another type. unbind
 * clears both fields and the target reference, so calling it twice throws IllegalStateException,
 * and the holder's view fields are null afterwards.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class EnrolmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnrolmentAdapter.ViewHolder target;

  @UiThread
  public EnrolmentAdapter$ViewHolder_ViewBinding(EnrolmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivEnrolmentItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_enrolment_item_header, "field 'ivEnrolmentItemHeader'", CircleImageView.class);
    target.tvEnrolmentItemName = Utils.findRequiredViewAsType(source, R.id.tv_enrolment_item_name, "field 'tvEnrolmentItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrolmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnrolmentItemHeader = null;
    target.tvEnrolmentItemName = null;
  }
}
