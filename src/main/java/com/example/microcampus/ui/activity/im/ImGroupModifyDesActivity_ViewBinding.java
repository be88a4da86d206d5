/*
 * Links ImGroupModifyDesActivity's etContent field to its EditText by id and clears it on unbind;
 * binding fails if the view is missing.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupModifyDesActivity_ViewBinding implements Unbinder {
  private ImGroupModifyDesActivity target;

  @UiThread
  public ImGroupModifyDesActivity_ViewBinding(ImGroupModifyDesActivity target) {
    // The window's decor view serves as the root, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupModifyDesActivity_ViewBinding(ImGroupModifyDesActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_im_group_modify_des_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ImGroupModifyDesActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
