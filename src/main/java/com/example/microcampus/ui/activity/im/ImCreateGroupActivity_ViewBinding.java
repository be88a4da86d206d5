/*
 * Connects the group-name and group-description text inputs of ImCreateGroupActivity to its
 * fields, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view for both inputs.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImCreateGroupActivity_ViewBinding implements Unbinder {
  private ImCreateGroupActivity target;

  public ImCreateGroupActivity_ViewBinding(ImCreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImCreateGroupActivity_ViewBinding(ImCreateGroupActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_im_create_group_name, "field 'etName'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_im_create_group_des, "field 'etDes'", EditText.class);
  }

  @Override
  public void unbind() {
    ImCreateGroupActivity target = this.target;
    // The target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etDes = null;
  }
}
