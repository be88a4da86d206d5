/*
 * Looks up the four views of a StudentItemMoreAdapter row and stores them in its holder; it throws
 * if any id is missing or has another type. unbind sets them to null and throws if called twice.
 * The holder constructor resizes iv_header and tv_more_header right after binding, so these fields
 * must be set first.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentItemMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentItemMoreAdapter.ViewHolder target;

  @UiThread
  public StudentItemMoreAdapter$ViewHolder_ViewBinding(StudentItemMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The item layout must declare rl_header_more as a RelativeLayout.
    target.rl_header_more = Utils.findRequiredViewAsType(source, R.id.rl_header_more, "field 'rl_header_more'", RelativeLayout.class);
    target.tv_more_header = Utils.findRequiredViewAsType(source, R.id.tv_more_header, "field 'tv_more_header'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentItemMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first makes a repeat call fail at the check above.
    this.target = null;

    target.rl_header_more = null;
    target.tv_more_header = null;
    target.tv_name = null;
    target.iv_header = null;
  }
}
