/*
 * Binds the activity's list view from its layout and clears it again: the one-argument constructor
 * looks the view up in the window's decor view, and unbind nulls the field.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxConnectBLEListActivity_ViewBinding implements Unbinder {
  private TjcjdxConnectBLEListActivity target;

  public TjcjdxConnectBLEListActivity_ViewBinding(TjcjdxConnectBLEListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxConnectBLEListActivity_ViewBinding(TjcjdxConnectBLEListActivity target, View source) {
    this.target = target;

    target.xRecyclerViewConnectBLEList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_connect_ble_list, "field 'xRecyclerViewConnectBLEList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxConnectBLEListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call, so a double release
    // cannot pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewConnectBLEList = null;
  }
}
