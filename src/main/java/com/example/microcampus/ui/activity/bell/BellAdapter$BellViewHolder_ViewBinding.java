/*
 * Looks up the six views of one bell-message row by id in the given root view and stores each in
 * the matching field of the holder. unbind() later clears those fields.
 */
package com.example.microcampus.ui.activity.bell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class BellAdapter$BellViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private BellAdapter.BellViewHolder target;

  @UiThread
  public BellAdapter$BellViewHolder_ViewBinding(BellAdapter.BellViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source lacks the id or the view
    // has another class, so the row layout must contain all six ids.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_bell_message_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_bell_message_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bell_message_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_bell_message_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bell_message_time, "field 'tvTime'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_bell_message_red, "field 'ivRed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellAdapter.BellViewHolder target = this.target;
    // A second unbind call throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivRed = null;
  }
}
