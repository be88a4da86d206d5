/*
 * Binds the three text views of a wallet history row to the view holder's fields and clears them
 * again. The constructor looks each view up by id in the row view, and unbind sets the same fields
 * back to null; unbind may run only once per binding.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyWalletAdapter$MyWalletViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It is set to null by unbind so that a second call
   * is detected.
   */
  private MyWalletAdapter.MyWalletViewHolder target;

  @UiThread
  public MyWalletAdapter$MyWalletViewHolder_ViewBinding(MyWalletAdapter.MyWalletViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and the
    // quoted field name goes into the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_detail_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletAdapter.MyWalletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
