/*
 * Binds the activity's XRecyclerView field by its id and clears it on unbind. The one-argument
 * constructor searches the window's decor view, which holds the whole window. unbind can run only
 * once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class QueryPunchRecordListActivity_ViewBinding implements Unbinder {
  private QueryPunchRecordListActivity target;

  public QueryPunchRecordListActivity_ViewBinding(QueryPunchRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryPunchRecordListActivity_ViewBinding(QueryPunchRecordListActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewPunchRecord = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_punchRecord, "field 'xRecyclerViewPunchRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryPunchRecordListActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPunchRecord = null;
  }
}
