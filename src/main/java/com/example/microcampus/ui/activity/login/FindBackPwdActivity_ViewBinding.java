/*
 * Connects FindBackPwdActivity to its layout. It fills the phone field, the countdown button, the
 * code field and the account field by id, and routes clicks on the countdown button, the no-code
 * text and the confirm text into onClick, which picks a branch by view id. unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.example.microcampus.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class FindBackPwdActivity_ViewBinding implements Unbinder {
  private FindBackPwdActivity target;

  private View timebtnFindbackPwdCodeView;

  private View noPwdView;

  private View ensureView;

  @UiThread
  public FindBackPwdActivity_ViewBinding(FindBackPwdActivity target) {
    // With no source view given, lookups run over the window's decor view, so the content layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBackPwdActivity_ViewBinding(final FindBackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etFindbackPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_phone, "field 'etFindbackPwdPhone'", EditText.class);
    // Fetched as a plain View so the listener can be attached, then cast to TimeButton; a missing
    // id or a view of another type throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.timebtn_findback_pwd_code, "field 'timebtnFindbackPwdCode' and method 'onClick'");
    target.timebtnFindbackPwdCode = Utils.castView(view, R.id.timebtn_findback_pwd_code, "field 'timebtnFindbackPwdCode'", TimeButton.class);
    timebtnFindbackPwdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_findback_pwd_pwd fills etFindbackPwdPwd, which onClick reads as the typed verification
    // code.
    target.etFindbackPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_pwd, "field 'etFindbackPwdPwd'", ClearEditText.class);
    target.etFindbackPwdId = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_id, "field 'etFindbackPwdId'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findback_pwd_no_pwd, "method 'onClick'");
    noPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findback_pwd_ensure, "method 'onClick'");
    ensureView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a fast double tap on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBackPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFindbackPwdPhone = null;
    target.timebtnFindbackPwdCode = null;
    target.etFindbackPwdPwd = null;
    target.etFindbackPwdId = null;

    // The saved views let unbind detach their listeners, so the activity is no longer reachable
    // through them.
    timebtnFindbackPwdCodeView.setOnClickListener(null);
    timebtnFindbackPwdCodeView = null;
    noPwdView.setOnClickListener(null);
    noPwdView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
