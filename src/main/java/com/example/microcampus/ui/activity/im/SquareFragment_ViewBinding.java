/*
 * Fills SquareFragment's seven bound view fields by looking up each id in the given root view, and
 * unbind sets them all back to null. Each lookup requires the view to exist and, where a type is
 * given, to be of that type.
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

public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to tell that the
   * bindings were already cleared.
   */
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.rlSquareParent = Utils.findRequiredViewAsType(source, R.id.rl_square_im_parent, "field 'rlSquareParent'", RelativeLayout.class);
    // Both tab indicators are plain View fields, so they are looked up without a type check.
    target.vSquareTitleConversionTag = Utils.findRequiredView(source, R.id.v_square_title_conversion_tag, "field 'vSquareTitleConversionTag'");
    target.rlSquareTitleConversion = Utils.findRequiredViewAsType(source, R.id.rl_square_title_conversion, "field 'rlSquareTitleConversion'", RelativeLayout.class);
    target.vSquareTitleContactsTag = Utils.findRequiredView(source, R.id.v_square_title_contacts_tag, "field 'vSquareTitleContactsTag'");
    target.rlSquareTitleContacts = Utils.findRequiredViewAsType(source, R.id.rl_square_title_contacts, "field 'rlSquareTitleContacts'", RelativeLayout.class);
    target.ivAddFriend = Utils.findRequiredViewAsType(source, R.id.iv_square_add_friend, "field 'ivAddFriend'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSquareParent = null;
    target.vSquareTitleConversionTag = null;
    target.rlSquareTitleConversion = null;
    target.vSquareTitleContactsTag = null;
    target.rlSquareTitleContacts = null;
    target.ivAddFriend = null;
    target.rlTitle = null;
  }
}
