/*
 * Binds the activity's XRecyclerView and no-data LinearLayout fields by view id, then clears them
 * again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyOrientationActivity_ViewBinding implements Unbinder {
  private TjtdxyOrientationActivity target;

  @UiThread
  public TjtdxyOrientationActivity_ViewBinding(TjtdxyOrientationActivity target) {
    // Uses the window's decor view as the root, so both ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjtdxyOrientationActivity_ViewBinding(TjtdxyOrientationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjtdxyOrientationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTwoClassLabel = null;
    target.not_data = null;
  }
}
