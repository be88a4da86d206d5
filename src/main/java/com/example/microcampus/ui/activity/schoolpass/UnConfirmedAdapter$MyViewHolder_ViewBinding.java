/*
 * Fills a row holder's head image, name text and row container from the item layout by id, and
 * sets the same three fields back to null on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class UnConfirmedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnConfirmedAdapter.MyViewHolder target;

  @UiThread
  public UnConfirmedAdapter$MyViewHolder_ViewBinding(UnConfirmedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the item layout must contain all three ids with these view
    // types.
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_unconfirmed_peopleHead, "field 'ivPeopleHead'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_unconfirmed_peopleName, "field 'tvPeopleName'", TextView.class);
    target.ll_unconfirm = Utils.findRequiredViewAsType(source, R.id.ll_unconfirm, "field 'll_unconfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnConfirmedAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPeopleHead = null;
    target.tvPeopleName = null;
    target.ll_unconfirm = null;
  }
}
