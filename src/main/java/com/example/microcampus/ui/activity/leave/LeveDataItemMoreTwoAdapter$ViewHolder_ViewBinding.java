/*
 * Binds the six view fields of the adapter's row holder to views found by id under a row's root
 * view, and clears them again on unbind. The constructor must run before the holder reads any
 * field, and unbind can run only once per binding.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class LeveDataItemMoreTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeveDataItemMoreTwoAdapter.ViewHolder target;

  public LeveDataItemMoreTwoAdapter$ViewHolder_ViewBinding(LeveDataItemMoreTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must hold all six ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHeaderMore = Utils.findRequiredViewAsType(source, R.id.rl_header_more, "field 'rlHeaderMore'", LinearLayout.class);
    target.tvMoreHeader = Utils.findRequiredViewAsType(source, R.id.tv_more_header, "field 'tvMoreHeader'", ImageView.class);
    target.ivAddPeople = Utils.findRequiredViewAsType(source, R.id.iv_add_people, "field 'ivAddPeople'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeveDataItemMoreTwoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.rlHeaderMore = null;
    target.tvMoreHeader = null;
    target.ivAddPeople = null;
    target.rlHeader = null;
  }
}
