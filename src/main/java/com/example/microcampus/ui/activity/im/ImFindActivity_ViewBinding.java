/*
 * Connects the result RecyclerView, the search field and the no-data layout to ImFindActivity's
 * fields. The one-argument constructor searches under the window's decor view, and
 * findRequiredViewAsType throws if an id is absent or has another type.
 */
package com.example.microcampus.ui.activity.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImFindActivity_ViewBinding implements Unbinder {
  private ImFindActivity target;

  public ImFindActivity_ViewBinding(ImFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImFindActivity_ViewBinding(ImFindActivity target, View source) {
    this.target = target;

    target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_im_find, "field 'rvFind'", RecyclerView.class);
    target.etFind = Utils.findRequiredViewAsType(source, R.id.et_im_find, "field 'etFind'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.in_im_find_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImFindActivity target = this.target;
    // The stored target is cleared on the first call, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFind = null;
    target.etFind = null;
    target.llNoData = null;
  }
}
