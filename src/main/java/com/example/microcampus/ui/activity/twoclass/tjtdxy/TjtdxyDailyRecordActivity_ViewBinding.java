/*
 * Finds the activity's record list view by resource id, either under the window's decor view or
 * under a given root, and clears the field on unbind. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyDailyRecordActivity_ViewBinding implements Unbinder {
  private TjtdxyDailyRecordActivity target;

  public TjtdxyDailyRecordActivity_ViewBinding(TjtdxyDailyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyDailyRecordActivity_ViewBinding(TjtdxyDailyRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not an
    // XRecyclerView.
    target.rvTjtdxyDailyRecordList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_daily_record_list, "field 'rvTjtdxyDailyRecordList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjtdxyDailyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.rvTjtdxyDailyRecordList = null;
  }
}
