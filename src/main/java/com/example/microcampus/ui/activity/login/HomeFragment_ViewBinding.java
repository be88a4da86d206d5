/*
 * Binds five views of a HomeFragment layout to the fragment's fields, and later clears them again.
 * The constructor looks up each view by id under the given root and casts it to its declared
 * widget type. unbind nulls those same fields. It may run only once, because the held target
 * reference is what marks the binding as live.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ivHomeRight = Utils.findRequiredViewAsType(source, R.id.iv_home_right, "field 'ivHomeRight'", ImageView.class);
    target.ivHomeRightRed = Utils.findRequiredViewAsType(source, R.id.iv_home_right_red, "field 'ivHomeRightRed'", ImageView.class);
    target.rlHomeRight = Utils.findRequiredViewAsType(source, R.id.rl_home_right, "field 'rlHomeRight'", RelativeLayout.class);
    target.xRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_home, "field 'xRecyclerViewHome'", XRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds the target already cleared and throws, rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeRight = null;
    target.ivHomeRightRed = null;
    target.rlHomeRight = null;
    target.xRecyclerViewHome = null;
    target.rlTitle = null;
  }
}
