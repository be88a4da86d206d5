/*
 * Binds the activity's record list view by id and clears it on unbind. The one-argument
 * constructor searches the whole window's decor view.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxCardRecordActivity_ViewBinding implements Unbinder {
  private TjcjdxCardRecordActivity target;

  @UiThread
  public TjcjdxCardRecordActivity_ViewBinding(TjcjdxCardRecordActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjcjdxCardRecordActivity_ViewBinding(TjcjdxCardRecordActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if no XRecyclerView with this id is in the layout.
    target.rvCardRecordList = Utils.findRequiredViewAsType(source, R.id.rv_card_record_list, "field 'rvCardRecordList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxCardRecordActivity target = this.target;
    // Unbinding twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardRecordList = null;
  }
}
