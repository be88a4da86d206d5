/*
 * Binds six views from the dynamic-state screen's layout into fields of DynamicStateActivity, and
 * clears them again on unbind. The constructor looks up each view by resource id and assigns it
 * straight into the activity's package-visible fields. unbind() drops the stored activity
 * reference first and then nulls every field, so a binding can be released only once.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DynamicStateActivity_ViewBinding implements Unbinder {
  private DynamicStateActivity target;

  /**
   * Uses the window's decor view as the search root, so this form works only after the activity
   * has set its content view.
   */
  public DynamicStateActivity_ViewBinding(DynamicStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicStateActivity_ViewBinding(DynamicStateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view has another type.
    target.ll_add_friends = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_add_friends, "field 'll_add_friends'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.iv_dynamic_back = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_back, "field 'iv_dynamic_back'", ImageView.class);
    target.ll_send_message = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_send_message, "field 'll_send_message'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_bottom, "field 'll_bottom'", LinearLayout.class);
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_list, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicStateActivity target = this.target;
    // A second unbind() throws, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_friends = null;
    target.rl_bottom = null;
    target.iv_dynamic_back = null;
    target.ll_send_message = null;
    target.ll_bottom = null;
    target.xRecyclerView_list = null;
  }
}
