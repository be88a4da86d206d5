/*
 * Binds MyWalletActivity's balance text and its paging log list by id into the activity's fields,
 * and clears them again in unbind, which throws if called a second time. Both views are required,
 * so a layout lacking either id fails when the binding is created.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_coin, "field 'tvCoin'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_detail, "field 'rvDetail'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.rvDetail = null;
  }
}
