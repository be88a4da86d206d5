/*
 * Looks up the avatar image and name text of one reviewer row and assigns them to
 * NormalViewHolder's fields; unbind sets both back to null and can run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignFeedBackLookPeopleAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SignFeedBackLookPeopleAdapter.NormalViewHolder target;

  public SignFeedBackLookPeopleAdapter$NormalViewHolder_ViewBinding(SignFeedBackLookPeopleAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated row layout with matching view types, or the lookup
    // throws.
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_peopleHead, "field 'ivPeopleHead'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_peopleName, "field 'tvPeopleName'", TextView.class);
  }

  @Override
  public void unbind() {
    SignFeedBackLookPeopleAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPeopleHead = null;
    target.tvPeopleName = null;
  }
}
