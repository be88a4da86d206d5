/*
 * Wires the four views of ModifyPasswordActivity to its fields by resource id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup goes through
 * Butter Knife's findRequiredViewAsType, which fails at bind time if a view is missing or of the
 * wrong type.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.etOri = Utils.findRequiredViewAsType(source, R.id.et_modify_password_original, "field 'etOri'", EditText.class);
    target.etNewOnce = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_once, "field 'etNewOnce'", EditText.class);
    target.etNewTwice = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_twice, "field 'etNewTwice'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_modify_password_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOri = null;
    target.etNewOnce = null;
    target.etNewTwice = null;
    target.tvSubmit = null;
  }
}
