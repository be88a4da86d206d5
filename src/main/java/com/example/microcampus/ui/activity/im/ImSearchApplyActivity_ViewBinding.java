/*
 * Binds the verification EditText and its delete ImageView to the activity's fields, and later
 * releases them. The one-argument constructor searches the activity's whole window decor view.
 * Each lookup fails with the quoted field name when the id is missing or the view's type differs.
 * unbind nulls both fields and throws if it is called again.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSearchApplyActivity_ViewBinding implements Unbinder {
  private ImSearchApplyActivity target;

  @UiThread
  public ImSearchApplyActivity_ViewBinding(ImSearchApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImSearchApplyActivity_ViewBinding(ImSearchApplyActivity target, View source) {
    this.target = target;

    target.etImVerify = Utils.findRequiredViewAsType(source, R.id.et_im_search_apply_verify, "field 'etImVerify'", EditText.class);
    target.ivImVerifyDelete = Utils.findRequiredViewAsType(source, R.id.iv_im_search_apply_verify_delete, "field 'ivImVerifyDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImSearchApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etImVerify = null;
    target.ivImVerifyDelete = null;
  }
}
