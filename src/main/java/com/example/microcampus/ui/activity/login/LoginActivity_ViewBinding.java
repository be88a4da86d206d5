/*
 * Binds LoginActivity's views from its layout and sends clicks on four of them to the activity's
 * single onClick(View), which tells them apart by view id. The constructor fills the activity's
 * view fields, keeps a private reference to each clickable view and attaches a debouncing
 * listener. unbind() must run once, afterwards, to null those fields and detach the listeners. The
 * fingerprint checkbox is both a field and a click source; the forgot-password, login and register
 * views are only click sources.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind() can detach the fingerprint checkbox listener; the three view fields
   * below do the same for their own views.
   */
  private View view2131296594;

  private View view2131299548;

  private View view2131299549;

  private View view2131299550;

  /**
   * Uses the window's decor view as the root, so every id must resolve somewhere in the activity's
   * content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    // The description text names the field and method in the error ButterKnife raises when the id
    // is absent, so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.checkbox_fingerprint_authentication, "field 'checkboxFingerprintAuthentication' and method 'onClick'");
    target.checkboxFingerprintAuthentication = Utils.castView(view, R.id.checkbox_fingerprint_authentication, "field 'checkboxFingerprintAuthentication'", CheckBox.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scllLogin = Utils.findRequiredViewAsType(source, R.id.scll_login, "field 'scllLogin'", ScrollView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onClick'");
    view2131299548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "method 'onClick'");
    view2131299549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
    view2131299550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared on the first call, a second unbind() throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.checkboxFingerprintAuthentication = null;
    target.scllLogin = null;
    target.ivLogo = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131299548.setOnClickListener(null);
    view2131299548 = null;
    view2131299549.setOnClickListener(null);
    view2131299549 = null;
    view2131299550.setOnClickListener(null);
    view2131299550 = null;
  }
}
