/*
 * Binds the nine views of one order-service row to the fields of a
 * MyOrderServiceAdapter.ViewHolder by resource id, and clears them again later. The constructor
 * finds each id under the source view and assigns it to the matching field. If a required view is
 * missing or has the wrong type, the lookup throws an exception that names the field. unbind nulls
 * the same nine fields. It can succeed only once per instance, because it clears target first and
 * a second call finds it null and throws.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyOrderServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyOrderServiceAdapter.ViewHolder target;

  @UiThread
  public MyOrderServiceAdapter$ViewHolder_ViewBinding(MyOrderServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup checks the type, so this id must resolve to an ImageView even though the field
    // name begins with tv. The quoted string is used only in the error message.
    target.tvPartTimeJobItemLable = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_lable, "field 'tvPartTimeJobItemLable'", ImageView.class);
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps target in a local so its fields can still be nulled after this.target has been
    // cleared.
    MyOrderServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartTimeJobItemLable = null;
    target.ivPartTimeJobItemPic = null;
    target.tvPartTimeJobItemTitle = null;
    target.tvPartTimeJobItemType = null;
    target.tvPartTimeJobItemPrice = null;
    target.tvPartTimeJobItemUnit = null;
    target.tvPartTimeJobItemRegistrationDeadline = null;
    target.tvPartTimeJobItemState = null;
    target.tvPartTimeJobItemOperation = null;
  }
}
