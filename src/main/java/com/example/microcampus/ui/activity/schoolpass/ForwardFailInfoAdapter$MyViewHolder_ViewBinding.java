/*
 * Looks up the name text view of a ForwardFailInfoAdapter row by id and stores it in the holder,
 * then drops that reference again on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ForwardFailInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ForwardFailInfoAdapter.MyViewHolder target;

  public ForwardFailInfoAdapter$MyViewHolder_ViewBinding(ForwardFailInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_forward_fail lacks tv_forward_fail_name or if that view is not a TextView.
    target.tvForwardFailName = Utils.findRequiredViewAsType(source, R.id.tv_forward_fail_name, "field 'tvForwardFailName'", TextView.class);
  }

  /**
   * The holder reference is nulled first, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ForwardFailInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForwardFailName = null;
  }
}
