/*
 * Binds and releases the two views of StyleItemTop.Viewholder. The constructor looks up each view
 * by id in the given view and writes it into the holder's package-private fields. unbind nulls
 * those fields again, and only one unbind is allowed per binding.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so the name
 * must keep matching StyleItemTop$Viewholder.
 */
public class StyleItemTop$Viewholder_ViewBinding implements Unbinder {
  private StyleItemTop.Viewholder target;

  public StyleItemTop$Viewholder_ViewBinding(StyleItemTop.Viewholder target, View source) {
    this.target = target;

    target.ivItemHomePic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_pic, "field 'ivItemHomePic'", ImageView.class);
    target.ivItemHomeTitle = Utils.findRequiredViewAsType(source, R.id.iv_item_home_title, "field 'ivItemHomeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so a second unbind finds null and
    // throws.
    StyleItemTop.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemHomePic = null;
    target.ivItemHomeTitle = null;
  }
}
