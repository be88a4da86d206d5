/*
 * Assigns the name and MAC text views of a BLE device row to the adapter's MyViewHolder fields,
 * and clears them on unbind, which throws if called a second time.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxBLEDeviceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TjcjdxBLEDeviceAdapter.MyViewHolder target;

  public TjcjdxBLEDeviceAdapter$MyViewHolder_ViewBinding(TjcjdxBLEDeviceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the row or the view
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'tvName'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.txt_mac, "field 'tvMac'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxBLEDeviceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMac = null;
  }
}
