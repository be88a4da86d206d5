/*
 * Binds eight row views of a MyFleaMarkAdapter.ViewHolder by resource id and later releases them.
 * The constructor looks up each id under the source view and stores the typed view in the matching
 * holder field. unbind nulls those fields. The stored target marks the binding as live, so unbind
 * succeeds only once.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyFleaMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and that is how a repeated unbind is detected.
   */
  private MyFleaMarkAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each id below must exist under source, or construction fails.
   */
  @UiThread
  public MyFleaMarkAdapter$ViewHolder_ViewBinding(MyFleaMarkAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field description is used only in the exception thrown when a view is missing or has the
    // wrong class.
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
  public void unbind() {
    MyFleaMarkAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later use of them throws.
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
