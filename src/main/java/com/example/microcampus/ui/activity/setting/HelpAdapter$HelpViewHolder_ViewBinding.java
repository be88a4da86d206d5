/*
 * Binds the help row's parent RelativeLayout and name TextView by id, and sets both back to null
 * on unbind.
 */
package com.example.microcampus.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HelpAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.HelpViewHolder target;

  @UiThread
  public HelpAdapter$HelpViewHolder_ViewBinding(HelpAdapter.HelpViewHolder target, View source) {
    this.target = target;

    // Both views are required, so the row layout must contain these ids with these types.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_help_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_help_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.HelpViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.tvName = null;
  }
}
