/*
 * Binds the nine row views of a MyAppTestAdapter.ViewHolder by resource id and later releases
 * them. The constructor looks up each id under the source view and stores the typed view in the
 * matching holder field. unbind clears those same fields. One binding serves one holder, and
 * unbind can succeed only once, because the stored target is the only sign that the bindings are
 * still live.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyAppTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private MyAppTestAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Views are looked up only under source, so every id below has to
   * exist in the row layout that source was inflated from.
   */
  @UiThread
  public MyAppTestAdapter$ViewHolder_ViewBinding(MyAppTestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or its view has another class. The
    // quoted field name is used only in that error message.
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
    target.tvPartTimeJobItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_delete, "field 'tvPartTimeJobItemDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppTestAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of passing quietly, so every binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind sees null
    // and stops at the check above.
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views. Any use of these fields
    // after unbind will hit null.
    target.ivPartTimeJobItemPic = null;
    target.tvPartTimeJobItemTitle = null;
    target.tvPartTimeJobItemType = null;
    target.tvPartTimeJobItemRegistrationDeadline = null;
    target.tvPartTimeJobItemPrice = null;
    target.tvPartTimeJobItemUnit = null;
    target.tvPartTimeJobItemState = null;
    target.tvPartTimeJobItemOperation = null;
    target.tvPartTimeJobItemDelete = null;
  }
}
