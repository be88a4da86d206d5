/*
 * Binds the twelve views of one published-service row to the fields of a
 * MyReleaseServiceAdapter.ViewHolder by resource id, and clears them again. For each field, the
 * constructor finds the view with that id under the source view and checks its type, and a failed
 * lookup throws an exception that names the field. The later views in the list (delete, operation,
 * undercarriage, end date) are the ones the adapter shows, hides or fills based on the item's
 * display state and dates. unbind nulls all twelve fields and clears target first, so it can
 * succeed only once per instance.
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

public class MyReleaseServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which is how a second unbind is caught.
   */
  private MyReleaseServiceAdapter.ViewHolder target;

  @UiThread
  public MyReleaseServiceAdapter$ViewHolder_ViewBinding(MyReleaseServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The id must resolve to an ImageView even though the field name begins with tv. The quoted
    // string is used only in the error message.
    target.tvPartTimeJobItemLable = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_lable, "field 'tvPartTimeJobItemLable'", ImageView.class);
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    // The delete view is required like the others, so every layout used with this holder must
    // contain this id, even if the view starts hidden.
    target.tvPartTimeJobItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_delete, "field 'tvPartTimeJobItemDelete'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
    target.tvPartTimeJobItemUndercarriage = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_undercarriage, "field 'tvPartTimeJobItemUndercarriage'", TextView.class);
    // The end-date text view is where the adapter writes the date range for this row type.
    target.tvPartTimeJobItemEndDate = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_end_date, "field 'tvPartTimeJobItemEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps target in a local so its fields can still be nulled after this.target is cleared.
    MyReleaseServiceAdapter.ViewHolder target = this.target;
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
    target.tvPartTimeJobItemDelete = null;
    target.tvPartTimeJobItemOperation = null;
    target.tvPartTimeJobItemUndercarriage = null;
    target.tvPartTimeJobItemEndDate = null;
  }
}
