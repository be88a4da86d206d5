/*
 * Finds the text view of the "more" cell in SPDetailPeopleHeadAdapter by id, stores it in the
 * MoreViewHolder, and releases it on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SPDetailPeopleHeadAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private SPDetailPeopleHeadAdapter.MoreViewHolder target;

  public SPDetailPeopleHeadAdapter$MoreViewHolder_ViewBinding(
      SPDetailPeopleHeadAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, so item_schoolpass_detail_more must
    // contain tv_more.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  /**
   * Nulls the holder reference first, so unbinding twice throws.
   */
  @Override
  public void unbind() {
    SPDetailPeopleHeadAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
  }
}
