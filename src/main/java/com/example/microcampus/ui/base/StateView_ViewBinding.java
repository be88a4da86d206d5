/*
 * Binding for StateView: looks up iv_msg and tv_msg in the source view, casts each one to its
 * field type, and unbind sets both fields back to null.
 */
package com.example.microcampus.ui.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StateView_ViewBinding implements Unbinder {
  private StateView target;

  @UiThread
  public StateView_ViewBinding(StateView target) {
    // The one-argument form searches the StateView itself, because view_state is inflated into it.
    this(target, target);
  }

  @UiThread
  public StateView_ViewBinding(StateView target, View source) {
    this.target = target;

    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    StateView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMsg = null;
    target.tvMsg = null;
  }
}
