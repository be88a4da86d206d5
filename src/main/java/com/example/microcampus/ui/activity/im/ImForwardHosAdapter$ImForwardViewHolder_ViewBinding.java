/*
 * Connects a forward-list row holder to its views. The constructor looks up three views by id in
 * the given row and assigns them to the holder's fields, and it fails if any view is missing or
 * has the wrong type. unbind clears those fields again.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.szysky.customize.siv.SImageView;

public class ImForwardHosAdapter$ImForwardViewHolder_ViewBinding implements Unbinder {
  private ImForwardHosAdapter.ImForwardViewHolder target;

  @UiThread
  public ImForwardHosAdapter$ImForwardViewHolder_ViewBinding(
      ImForwardHosAdapter.ImForwardViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_forward_hos_group, "field 'ivPic'", SImageView.class);
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_im_forward_hos_contact, "field 'ivCon'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_im_forward_hos_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImForwardHosAdapter.ImForwardViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivCon = null;
    target.rlParent = null;
  }
}
