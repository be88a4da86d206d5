/*
 * Binds the fragment's XRecyclerView field to the view with id xRecyclerView_my_praise in the
 * given source, and nulls it on unbind. The required lookup throws if the view is missing or of
 * another type. Because target is cleared on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsGoldFragment_ViewBinding implements Unbinder {
  private CommentsGoldFragment target;

  @UiThread
  public CommentsGoldFragment_ViewBinding(CommentsGoldFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
