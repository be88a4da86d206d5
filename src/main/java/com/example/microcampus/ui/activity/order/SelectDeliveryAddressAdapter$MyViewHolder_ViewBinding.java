/*
 * Fills the five view fields of a SelectDeliveryAddressAdapter.MyViewHolder from one row's view:
 * the select icon, name, phone, detailed address and default tag. Each is looked up by id with
 * findRequiredViewAsType, which casts it to the stated class and uses the quoted field name in its
 * error message if the view is missing or of another class. There is only a two-argument
 * constructor, so the caller supplies the row view itself. unbind nulls all five fields.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SelectDeliveryAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDeliveryAddressAdapter.MyViewHolder target;

  @UiThread
  public SelectDeliveryAddressAdapter$MyViewHolder_ViewBinding(
      SelectDeliveryAddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_delivery_address, "field 'ivSelect'", ImageView.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_name, "field 'tvSelectName'", TextView.class);
    target.tvSelectPhone = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_phone, "field 'tvSelectPhone'", TextView.class);
    target.tvSelectDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_detailAddress, "field 'tvSelectDetailAddress'", TextView.class);
    target.tvSelectIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_isDefault, "field 'tvSelectIsDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeliveryAddressAdapter.MyViewHolder target = this.target;
    // The target field is cleared first, so a repeated unbind throws instead of clearing the
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvSelectName = null;
    target.tvSelectPhone = null;
    target.tvSelectDetailAddress = null;
    target.tvSelectIsDefault = null;
  }
}
