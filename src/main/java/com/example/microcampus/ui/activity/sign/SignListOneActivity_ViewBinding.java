/*
 * Links the activity's annotated view fields to their views and routes clicks on the two bottom
 * buttons to the activity's onClick; unbind undoes both.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignListOneActivity_ViewBinding implements Unbinder {
  private SignListOneActivity target;

  private View viewBottomPoint;

  private View viewBottomFace;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  @UiThread
  public SignListOneActivity_ViewBinding(SignListOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignListOneActivity_ViewBinding(final SignListOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an id missing from the layout throws, and the message names the
    // field.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvSignListOnedayTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_list_oneday_tip, "field 'tvSignListOnedayTip'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'llLinearLayout'", LinearLayout.class);
    // Both bottom views share onClick, which tells them apart by id. The debouncing listener
    // filters rapid repeat clicks before forwarding.
    view = Utils.findRequiredView(source, R.id.rl_sign_list_bottom_point, "method 'onClick'");
    viewBottomPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_list_bottom_face, "method 'onClick'");
    viewBottomFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Works only once, since a second call finds target null and throws IllegalStateException. It
   * clears the view fields and removes the click listeners, so the views no longer reach the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignListOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.tvSignListOnedayTip = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.llLinearLayout = null;

    viewBottomPoint.setOnClickListener(null);
    viewBottomPoint = null;
    viewBottomFace.setOnClickListener(null);
    viewBottomFace = null;
  }
}
