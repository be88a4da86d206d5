/*
 * Binds the activity's type-list RecyclerView to its field and clears it again on unbind. The
 * binding holds the activity until unbind, and unbind may run only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyTypeActivity_ViewBinding implements Unbinder {
  private TjtdxyApplyTypeActivity target;

  public TjtdxyApplyTypeActivity_ViewBinding(TjtdxyApplyTypeActivity target) {
    // With no view given, the window's decor view is the root that is searched for the list id.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyApplyTypeActivity_ViewBinding(TjtdxyApplyTypeActivity target, View source) {
    this.target = target;

    target.rvTjtdxyOrganizeTypeList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_organize_type_list, "field 'rvTjtdxyOrganizeTypeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TjtdxyApplyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjtdxyOrganizeTypeList = null;
  }
}
