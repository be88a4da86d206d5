/*
 * Connects BindPhoneActivity to its layout. It fills the phone field, the countdown button and the
 * code field by id, and routes clicks on that button, the no-code text and the confirm text into
 * the activity's onClick, which tells them apart by view id. The one-argument constructor searches
 * the window's decor view, and unbind undoes all of this and may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View timebtnBindPhoneCodeView;

  private View noCodeView;

  private View ensureView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'etBindPhonePhone'", EditText.class);
    // The countdown button is fetched as a plain View to attach the listener and then cast to
    // TimeButton for the field; a view of another type throws.
    view = Utils.findRequiredView(source, R.id.timebtn_bind_phone_code, "field 'timebtnBindPhoneCode' and method 'onClick'");
    target.timebtnBindPhoneCode = Utils.castView(view, R.id.timebtn_bind_phone_code, "field 'timebtnBindPhoneCode'", TimeButton.class);
    timebtnBindPhoneCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_no_code, "method 'onClick'");
    noCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_ensure, "method 'onClick'");
    ensureView = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhonePhone = null;
    target.timebtnBindPhoneCode = null;
    target.etBindPhoneCode = null;

    // Removing the listeners stops the views from keeping a reference to the activity through them
    // after unbind.
    timebtnBindPhoneCodeView.setOnClickListener(null);
    timebtnBindPhoneCodeView = null;
    noCodeView.setOnClickListener(null);
    noCodeView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
