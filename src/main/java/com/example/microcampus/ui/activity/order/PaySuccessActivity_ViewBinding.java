/*
 * Connects PaySuccessActivity's four annotated view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. findRequiredViewAsType looks up each id and casts the view to the given
 * class. The quoted field name is used in its error message when the view is missing or of another
 * type.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.tvPaySuccessIntegral = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_integral, "field 'tvPaySuccessIntegral'", TextView.class);
    target.tvPaySuccessPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_payment_method, "field 'tvPaySuccessPaymentMethod'", TextView.class);
    target.rvPaySuccessPwdList = Utils.findRequiredViewAsType(source, R.id.rv_pay_success_pwdList, "field 'rvPaySuccessPwdList'", RecyclerView.class);
    target.tvPaySuccessComplete = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_complete, "field 'tvPaySuccessComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. The field is cleared before the views so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaySuccessIntegral = null;
    target.tvPaySuccessPaymentMethod = null;
    target.rvPaySuccessPwdList = null;
    target.tvPaySuccessComplete = null;
  }
}
