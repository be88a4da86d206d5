/*
 * Looks up ImSearchActivity's query field, result list and no-data view by id and stores them in
 * its fields; unbind clears all three. Any missing or mistyped view makes construction throw.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSearchActivity_ViewBinding implements Unbinder {
  private ImSearchActivity target;

  public ImSearchActivity_ViewBinding(ImSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against the same source view, which by default is the window decor view.
   */
  public ImSearchActivity_ViewBinding(ImSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_im_search, "field 'etSearch'", EditText.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_im_search, "field 'rvSearchList'", RecyclerView.class);
    // The view with id in_im_search_no_data must be a LinearLayout, or this lookup throws.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.in_im_search_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImSearchActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchList = null;
    target.llNoData = null;
  }
}
