/*
 * Butter Knife binder for AddDeliveryAddressActivity. The constructor looks up each @BindView id
 * in a source view, checks its type and writes it into the matching activity field. unbind sets
 * the same 13 fields back to null and can run only once per binder.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AddDeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. null means the bindings have already been cleared.
   */
  private AddDeliveryAddressActivity target;

  public AddDeliveryAddressActivity_ViewBinding(AddDeliveryAddressActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type. The quoted field name is
   * used in that error message.
   */
  public AddDeliveryAddressActivity_ViewBinding(AddDeliveryAddressActivity target, View source) {
    this.target = target;

    target.ivAddDeliveryAddressContacts = Utils.findRequiredViewAsType(source, R.id.iv_delivery_address_select_contacts, "field 'ivAddDeliveryAddressContacts'", ImageView.class);
    target.edtAddDeliveryAddressName = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address_name, "field 'edtAddDeliveryAddressName'", EditText.class);
    target.edtAddDeliveryAddressPhone = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address_phone, "field 'edtAddDeliveryAddressPhone'", EditText.class);
    target.llAddDeliveryAddressCity = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_city, "field 'llAddDeliveryAddressCity'", LinearLayout.class);
    target.tvAddDeliveryAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_city, "field 'tvAddDeliveryAddressCity'", TextView.class);
    target.llAddDeliveryAddressArea = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_area, "field 'llAddDeliveryAddressArea'", LinearLayout.class);
    target.tvAddDeliveryAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_area, "field 'tvAddDeliveryAddressArea'", TextView.class);
    target.edtAddDeliveryAddressDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address_detail_address, "field 'edtAddDeliveryAddressDetailAddress'", EditText.class);
    target.tvAddDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_delivery_address, "field 'tvAddDeliveryAddress'", TextView.class);
    target.rlAddDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_delivery_address, "field 'rlAddDeliveryAddress'", RelativeLayout.class);
    target.llAddDeliveryAddressProvince = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_province, "field 'llAddDeliveryAddressProvince'", LinearLayout.class);
    target.tvAddDeliveryAddressProvince = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_province, "field 'tvAddDeliveryAddressProvince'", TextView.class);
    target.checkBoxDefaultAddress = Utils.findRequiredViewAsType(source, R.id.checkbox_default_address, "field 'checkBoxDefaultAddress'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddDeliveryAddressActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity keeps no view references
    // after unbind.
    target.ivAddDeliveryAddressContacts = null;
    target.edtAddDeliveryAddressName = null;
    target.edtAddDeliveryAddressPhone = null;
    target.llAddDeliveryAddressCity = null;
    target.tvAddDeliveryAddressCity = null;
    target.llAddDeliveryAddressArea = null;
    target.tvAddDeliveryAddressArea = null;
    target.edtAddDeliveryAddressDetailAddress = null;
    target.tvAddDeliveryAddress = null;
    target.rlAddDeliveryAddress = null;
    target.llAddDeliveryAddressProvince = null;
    target.tvAddDeliveryAddressProvince = null;
    target.checkBoxDefaultAddress = null;
  }
}
