/*
 * Fills the four annotated fields of a SpecialAdapter.MyViewHolder from its inflated item view,
 * checking each view's id and type. unbind sets the fields back to null and can run only once.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SpecialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialAdapter.MyViewHolder target;

  @UiThread
  public SpecialAdapter$MyViewHolder_ViewBinding(SpecialAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivSpecialItemHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_special_item_headportrait, "field 'ivSpecialItemHeadPortrait'", ImageView.class);
    target.tvSpecialItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_item_title, "field 'tvSpecialItemTitle'", TextView.class);
    target.tvSpecialItemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_special_item_describe, "field 'tvSpecialItemDescribe'", TextView.class);
    target.rlSpecialItem = Utils.findRequiredViewAsType(source, R.id.rl_special_item, "field 'rlSpecialItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpecialAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpecialItemHeadPortrait = null;
    target.tvSpecialItemTitle = null;
    target.tvSpecialItemDescribe = null;
    target.rlSpecialItem = null;
  }
}
