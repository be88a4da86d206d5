/*
 * Binds the avatar and name views of an EnrolmentListAdapter.ViewHolder by resource id when the
 * holder is created, and clears both fields again in unbind.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class EnrolmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnrolmentListAdapter.ViewHolder target;

  @UiThread
  public EnrolmentListAdapter$ViewHolder_ViewBinding(EnrolmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // if the row layout lacks this id or the view has another type.
    target.ivEnrolmentItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_enrolment_item_header, "field 'ivEnrolmentItemHeader'", CircleImageView.class);
    target.tvEnrolmentItemName = Utils.findRequiredViewAsType(source, R.id.tv_enrolment_item_name, "field 'tvEnrolmentItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrolmentListAdapter.ViewHolder target = this.target;
    // Unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnrolmentItemHeader = null;
    target.tvEnrolmentItemName = null;
  }
}
