/*
 * Connects EnrolmentListActivity's rvEnrolmentList field to the XRecyclerView with id
 * rv_enrolment_list inside a source view, failing if it is missing or of another type; the
 * one-argument constructor searches the window's decor view. Only the list is bound here, since
 * the header count text is found by hand after inflation. unbind nulls the field and target and
 * throws IllegalStateException if repeated.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EnrolmentListActivity_ViewBinding implements Unbinder {
  private EnrolmentListActivity target;

  @UiThread
  public EnrolmentListActivity_ViewBinding(EnrolmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolmentListActivity_ViewBinding(EnrolmentListActivity target, View source) {
    this.target = target;

    target.rvEnrolmentList = Utils.findRequiredViewAsType(source, R.id.rv_enrolment_list, "field 'rvEnrolmentList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrolmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEnrolmentList = null;
  }
}
