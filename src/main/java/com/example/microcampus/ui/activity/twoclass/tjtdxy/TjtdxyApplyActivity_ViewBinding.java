/*
 * Connects the apply activity's view fields to views looked up by id, and clears them again. The
 * one-argument constructor uses the window's decor view as the root and passes it to the
 * two-argument constructor. That constructor finds each required view by resource id and casts it
 * to the field's type. Calling unbind drops every reference, and it may be called only once per
 * binding.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class TjtdxyApplyActivity_ViewBinding implements Unbinder {
  private TjtdxyApplyActivity target;

  public TjtdxyApplyActivity_ViewBinding(TjtdxyApplyActivity target) {
    // The decor view is the top of the window's view tree, so the lookups below succeed only once
    // the layout holding these ids is already attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyApplyActivity_ViewBinding(TjtdxyApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name only feeds that error message.
    target.rvTjtdxyAppleOption = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_apple_option, "field 'rvTjtdxyAppleOption'", RecyclerView.class);
    target.rvTjtdxyApplePics = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_apple_pics, "field 'rvTjtdxyApplePics'", NoScrollGridView.class);
    target.rvTjtdxyAppleFile = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_apple_approver, "field 'rvTjtdxyAppleFile'", RecyclerView.class);
    target.tvTjtdxyAppleSubmit = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apple_submit, "field 'tvTjtdxyAppleSubmit'", TextView.class);
    target.ivTjtdxyAppleAddFile = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_apple_add_file, "field 'ivTjtdxyAppleAddFile'", ImageView.class);
    target.llTjtdxyApplePicLayout = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apple_pic_layout, "field 'llTjtdxyApplePicLayout'", LinearLayout.class);
    target.llTjtdxyAppleFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apple_file_layout, "field 'llTjtdxyAppleFileLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjtdxyApplyActivity target = this.target;
    // Clearing this.target before the fields makes any second unbind fail here with an exception
    // rather than silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjtdxyAppleOption = null;
    target.rvTjtdxyApplePics = null;
    target.rvTjtdxyAppleFile = null;
    target.tvTjtdxyAppleSubmit = null;
    target.ivTjtdxyAppleAddFile = null;
    target.llTjtdxyApplePicLayout = null;
    target.llTjtdxyAppleFileLayout = null;
  }
}
