/*
 * Fills a type-list row holder's name text and check icon from the row view, and nulls both on
 * unbind so the holder drops them.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyApplyTypeAdapter.ViewHolder target;

  public TjtdxyApplyTypeAdapter$ViewHolder_ViewBinding(TjtdxyApplyTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTjtdxyOrganizeTypeItemName = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_organize_type_item_name, "field 'tvTjtdxyOrganizeTypeItemName'", TextView.class);
    // Each lookup throws an exception quoting the given field string if the id is missing or the
    // view is of another type.
    target.ivTjtdxyOrganizeTypeItemChoose = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_organize_type_item_choose, "field 'ivTjtdxyOrganizeTypeItemChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TjtdxyApplyTypeAdapter.ViewHolder target = this.target;
    // unbind clears target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjtdxyOrganizeTypeItemName = null;
    target.ivTjtdxyOrganizeTypeItemChoose = null;
  }
}
