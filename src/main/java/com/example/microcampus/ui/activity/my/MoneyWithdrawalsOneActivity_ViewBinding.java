/*
 * Connects MoneyWithdrawalsOneActivity's six view fields to views in its layout by id, and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument form searches any given root. findRequiredViewAsType fails at bind time if a view
 * is missing or has a different type, so the layout ids and view classes here must match the
 * layout file.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MoneyWithdrawalsOneActivity_ViewBinding implements Unbinder {
  private MoneyWithdrawalsOneActivity target;

  @UiThread
  public MoneyWithdrawalsOneActivity_ViewBinding(MoneyWithdrawalsOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyWithdrawalsOneActivity_ViewBinding(MoneyWithdrawalsOneActivity target,
      View source) {
    // The target is kept only so unbind can null the same fields later.
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_money, "field 'tvMoney'", TextView.class);
    target.tvOddNum = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_oddNum, "field 'tvOddNum'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_copy, "field 'tvCopy'", TextView.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_money_withdrawals_one_qrcode, "field 'rlQrCode'", RelativeLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_money_withdrawals_one_qrcode, "field 'ivQrCode'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawals_one_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyWithdrawalsOneActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvOddNum = null;
    target.tvCopy = null;
    target.rlQrCode = null;
    target.ivQrCode = null;
    target.tvExplain = null;
  }
}
