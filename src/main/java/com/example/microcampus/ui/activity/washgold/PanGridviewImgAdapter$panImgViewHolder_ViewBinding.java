/*
 * Binds the grid adapter's view holder field img to the view with id img inside the given item
 * view. The holder's constructor does this through ButterKnife.bind, and unbind() clears the field
 * once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanGridviewImgAdapter$panImgViewHolder_ViewBinding implements Unbinder {
  private PanGridviewImgAdapter.panImgViewHolder target;

  /**
   * Unlike the activity bindings, there is no window here, so the item's root view must be passed
   * in.
   */
  public PanGridviewImgAdapter$panImgViewHolder_ViewBinding(PanGridviewImgAdapter.panImgViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PanGridviewImgAdapter.panImgViewHolder target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
