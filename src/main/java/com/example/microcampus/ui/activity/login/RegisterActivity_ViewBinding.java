/*
 * Binds RegisterActivity's two input fields and three text views, and sends clicks on the
 * alternate-hint button and the confirm view to the activity's onClick(View), which dispatches on
 * view id. unbind() nulls the fields, detaches both listeners and may run only once.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind() can remove the listener from the alternate-hint button; the next field
   * does the same for the confirm view, which has no field on the activity.
   */
  private View view2131296526;

  private View view2131299860;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etRegisterStudentId = Utils.findRequiredViewAsType(source, R.id.et_register_student_id, "field 'etRegisterStudentId'", ClearEditText.class);
    target.etRegisterStudentName = Utils.findRequiredViewAsType(source, R.id.et_register_student_name, "field 'etRegisterStudentName'", ClearEditText.class);
    target.tvRegisterEnsureTip = Utils.findRequiredViewAsType(source, R.id.tv_register_ensure_tip, "field 'tvRegisterEnsureTip'", TextView.class);
    target.tvRegisterNoTip = Utils.findRequiredViewAsType(source, R.id.tv_register_no_tip, "field 'tvRegisterNoTip'", TextView.class);
    // This view is both a field and a click source, so it is found once and cast to TextView for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_register_no_tip, "field 'btnRegisterNoTip' and method 'onClick'");
    target.btnRegisterNoTip = Utils.castView(view, R.id.btn_register_no_tip, "field 'btnRegisterNoTip'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_ensure, "method 'onClick'");
    view2131299860 = view;
    // Debouncing drops a second tap that arrives before the first click is handled, so one press
    // starts only one activation check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() finds target already null and throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterStudentId = null;
    target.etRegisterStudentName = null;
    target.tvRegisterEnsureTip = null;
    target.tvRegisterNoTip = null;
    target.btnRegisterNoTip = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131299860.setOnClickListener(null);
    view2131299860 = null;
  }
}
