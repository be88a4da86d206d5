/*
 * Connects MyBindPhoneActivity's four view fields by id: the code input, the phone input, the
 * TimeButton and the bind text. It searches the window's decor view or a given root, and nulls
 * every field on unbind. A second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TimeButton;

public class MyBindPhoneActivity_ViewBinding implements Unbinder {
  private MyBindPhoneActivity target;

  @UiThread
  public MyBindPhoneActivity_ViewBinding(MyBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindPhoneActivity_ViewBinding(MyBindPhoneActivity target, View source) {
    this.target = target;

    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_my_bind_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_my_bind_phone_phone, "field 'et_phone'", EditText.class);
    // The view under this id must really be a TimeButton, or binding fails immediately.
    target.tb_get_code = Utils.findRequiredViewAsType(source, R.id.tb_my_bind_phone_code, "field 'tb_get_code'", TimeButton.class);
    target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_my_bind_phone_binding, "field 'tv_binding'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.et_phone_code = null;
    target.et_phone = null;
    target.tb_get_code = null;
    target.tv_binding = null;
  }
}
