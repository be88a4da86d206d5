/*
 * Fills the fragment's recycler view and no-data view fields by looking up their ids in the given
 * root view, and nulls them on unbind. Each lookup fails if the id is missing or the view has the
 * wrong type, and the error names the quoted field.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassLabelFragment_ViewBinding implements Unbinder {
  private TwoClassLabelFragment target;

  @UiThread
  public TwoClassLabelFragment_ViewBinding(TwoClassLabelFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassLabelFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTwoClassLabel = null;
    target.not_data = null;
  }
}
