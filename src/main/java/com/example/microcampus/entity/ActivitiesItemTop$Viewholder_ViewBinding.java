/*
 * Binds the picture and title views of an ActivitiesItemTop.Viewholder from a source view by
 * resource id, and unbind nulls both fields and the target. unbind is allowed once; a second call
 * throws.
 */
package com.example.microcampus.entity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivitiesItemTop$Viewholder_ViewBinding implements Unbinder {
  private ActivitiesItemTop.Viewholder target;

  @UiThread
  public ActivitiesItemTop$Viewholder_ViewBinding(ActivitiesItemTop.Viewholder target,
      View source) {
    this.target = target;

    target.ivItemHomePic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_pic, "field 'ivItemHomePic'", ImageView.class);
    // Looked up as a TextView; a view of another class under this id makes the lookup fail.
    target.ivItemHomeTitle = Utils.findRequiredViewAsType(source, R.id.iv_item_home_title, "field 'ivItemHomeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesItemTop.Viewholder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemHomePic = null;
    target.ivItemHomeTitle = null;
  }
}
