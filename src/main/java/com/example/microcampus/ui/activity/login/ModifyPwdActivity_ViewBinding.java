/*
 * Binds ModifyPwdActivity's two password fields and sends clicks on the confirm view to its
 * onClick(View); unbind() reverses both steps and may run only once.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view2131299594;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etModifyPwdPwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'etModifyPwdPwd1'", ClearEditText.class);
    target.etModifyPwdPwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'etModifyPwdPwd2'", ClearEditText.class);
    // The confirm view is stored only here, not on the activity, so that unbind() can remove its
    // debouncing listener. That listener ignores a repeat tap that arrives before the previous
    // click is handled.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_ensure, "method 'onClick'");
    view2131299594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPwdPwd1 = null;
    target.etModifyPwdPwd2 = null;

    view2131299594.setOnClickListener(null);
    view2131299594 = null;
  }
}
