/*
 * Fills the six view fields of one list row's MyViewHolder from an inflated item_delivery_address
 * view, and clears them in unbind. ButterKnife.bind in the MyViewHolder constructor is what fills
 * the holder through this class, once for each holder the adapter creates.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeliveryAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressAdapter.MyViewHolder target;

  /**
   * source is the row's own item view, so the ids resolve inside that row and not in the activity.
   */
  public DeliveryAddressAdapter$MyViewHolder_ViewBinding(DeliveryAddressAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or has a different view type,
    // naming the field in the message.
    target.tvDeliveryAddressName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_name, "field 'tvDeliveryAddressName'", TextView.class);
    target.tvDeliveryAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_phone, "field 'tvDeliveryAddressPhone'", TextView.class);
    target.tvDeliveryAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_detailAddress, "field 'tvDeliveryAddressDetail'", TextView.class);
    target.llDeliveryAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_edit, "field 'llDeliveryAddressEdit'", LinearLayout.class);
    target.llDeliveryAddressDelete = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_delete, "field 'llDeliveryAddressDelete'", LinearLayout.class);
    // The default-address badge is bound like the others; the adapter toggles its visibility on
    // each bind.
    target.tvDeliveryAddressIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_isDefault, "field 'tvDeliveryAddressIsDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryAddressName = null;
    target.tvDeliveryAddressPhone = null;
    target.tvDeliveryAddressDetail = null;
    target.llDeliveryAddressEdit = null;
    target.llDeliveryAddressDelete = null;
    target.tvDeliveryAddressIsDefault = null;
  }
}
