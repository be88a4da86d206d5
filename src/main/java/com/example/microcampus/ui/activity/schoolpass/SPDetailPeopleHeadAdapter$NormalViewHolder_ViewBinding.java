/*
 * Fills a NormalViewHolder's avatar image and name text fields from the views with ids
 * iv_peopleHead and tv_peopleName, and nulls both fields on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SPDetailPeopleHeadAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SPDetailPeopleHeadAdapter.NormalViewHolder target;

  public SPDetailPeopleHeadAdapter$NormalViewHolder_ViewBinding(
      SPDetailPeopleHeadAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so
    // item_schoolpass_detail_peoplehead needs both views.
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_peopleHead, "field 'ivPeopleHead'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_peopleName, "field 'tvPeopleName'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SPDetailPeopleHeadAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPeopleHead = null;
    target.tvPeopleName = null;
  }
}
