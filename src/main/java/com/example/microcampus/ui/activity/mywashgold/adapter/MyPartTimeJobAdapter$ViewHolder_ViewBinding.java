/*
 * Binds the eight views of one part-time-job row to the fields of a
 * MyPartTimeJobAdapter.ViewHolder by resource id, and clears them again. The constructor assigns
 * each view found under the source view. A missing view or one of the wrong type makes the lookup
 * throw an exception that names the field. unbind nulls all eight fields and clears target first,
 * so a second call on the same instance throws.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyPartTimeJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as spent.
   */
  private MyPartTimeJobAdapter.ViewHolder target;

  @UiThread
  public MyPartTimeJobAdapter$ViewHolder_ViewBinding(MyPartTimeJobAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The id must resolve to a RoundedImageView, not just an ImageView, or the lookup fails.
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPartTimeJobAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPartTimeJobItemPic = null;
    target.tvPartTimeJobItemTitle = null;
    target.tvPartTimeJobItemType = null;
    target.tvPartTimeJobItemRegistrationDeadline = null;
    target.tvPartTimeJobItemPrice = null;
    target.tvPartTimeJobItemUnit = null;
    target.tvPartTimeJobItemState = null;
    target.tvPartTimeJobItemOperation = null;
  }
}
