/*
 * Finds the four annotated views of SpecialDetailActivity inside a root view, assigns them to its
 * fields, and sets those fields back to null on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SpecialDetailActivity_ViewBinding implements Unbinder {
  private SpecialDetailActivity target;

  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or its view has
    // another type.
    target.xRecyclerViewSpecialDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_special_detail, "field 'xRecyclerViewSpecialDetail'", XRecyclerView.class);
    target.rl_dynamic_top = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_top, "field 'rl_dynamic_top'", RelativeLayout.class);
    target.iv_special_back = Utils.findRequiredViewAsType(source, R.id.iv_special_back, "field 'iv_special_back'", ImageView.class);
    target.ivPublishBtn = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_special_btn, "field 'ivPublishBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewSpecialDetail = null;
    target.rl_dynamic_top = null;
    target.iv_special_back = null;
    target.ivPublishBtn = null;
  }
}
