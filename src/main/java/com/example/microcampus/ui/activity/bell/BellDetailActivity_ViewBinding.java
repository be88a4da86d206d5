/*
 * Binds BellDetailActivity's five view fields to the views in its layout and later clears them.
 * The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each lookup throws if the id is missing or the view has the wrong type,
 * and names the field in the message. unbind nulls the fields, and a second call throws.
 */
package com.example.microcampus.ui.activity.bell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class BellDetailActivity_ViewBinding implements Unbinder {
  private BellDetailActivity target;

  @UiThread
  public BellDetailActivity_ViewBinding(BellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellDetailActivity_ViewBinding(BellDetailActivity target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_bell_detail_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_content, "field 'tvContent'", TextView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_bell_detail_look_more, "field 'tvLookMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails at this
    // check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvLookMore = null;
  }
}
