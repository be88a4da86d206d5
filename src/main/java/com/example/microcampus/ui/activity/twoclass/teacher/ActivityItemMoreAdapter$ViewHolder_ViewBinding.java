/*
 * Connects an ActivityItemMoreAdapter.ViewHolder to the six views of one item layout and later
 * disconnects it. The constructor finds each view by id in source, casts it to the field's type
 * and stores it in the holder. unbind clears those same fields and drops the holder reference, so
 * it runs once, after construction.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ActivityItemMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityItemMoreAdapter.ViewHolder target;

  /**
   * Every lookup is required, so the layout must hold all six ids with matching view types; the
   * quoted string names the field in the error that ButterKnife raises when one is missing.
   */
  @UiThread
  public ActivityItemMoreAdapter$ViewHolder_ViewBinding(ActivityItemMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHeaderMore = Utils.findRequiredViewAsType(source, R.id.rl_header_more, "field 'rlHeaderMore'", LinearLayout.class);
    target.tvMoreHeader = Utils.findRequiredViewAsType(source, R.id.tv_more_header, "field 'tvMoreHeader'", ImageView.class);
    target.ivAddPeople = Utils.findRequiredViewAsType(source, R.id.iv_add_people, "field 'ivAddPeople'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityItemMoreAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.rlHeaderMore = null;
    target.tvMoreHeader = null;
    target.ivAddPeople = null;
    target.rlHeader = null;
  }
}
