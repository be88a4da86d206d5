/*
 * Looks up the three text views of one record row inside the row's root view and stores them in
 * the ViewHolder, which reaches this class through ButterKnife.bind. unbind nulls those fields and
 * can run only once, because target is cleared on the first call.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyDailyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyDailyRecordAdapter.ViewHolder target;

  public TjtdxyDailyRecordAdapter$ViewHolder_ViewBinding(TjtdxyDailyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or the view is not a TextView,
    // and the error names the field.
    target.tvTjtdxyDailyRecordItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_daily_record_item_title, "field 'tvTjtdxyDailyRecordItemTitle'", TextView.class);
    target.tvTjtdxyDailyRecordItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_daily_record_item_time, "field 'tvTjtdxyDailyRecordItemTime'", TextView.class);
    target.tvTjtdxyDailyRecordItemSign = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_daily_record_item_sign, "field 'tvTjtdxyDailyRecordItemSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyDailyRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjtdxyDailyRecordItemTitle = null;
    target.tvTjtdxyDailyRecordItemTime = null;
    target.tvTjtdxyDailyRecordItemSign = null;
  }
}
