/*
 * Connects the fragment's XRecyclerView field to the view with id xRecyclerView_my_praise inside
 * the fragment's view, and clears it on unbind. The lookup throws if the view is missing or of
 * another class.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PraiseEmploymentFragment_ViewBinding implements Unbinder {
  private PraiseEmploymentFragment target;

  @UiThread
  public PraiseEmploymentFragment_ViewBinding(PraiseEmploymentFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PraiseEmploymentFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
