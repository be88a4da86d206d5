/*
 * Binds the liker list view of MicroTopicPraiseListActivity from a root view, failing if it is
 * missing or of the wrong type, and clears it on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MicroTopicPraiseListActivity_ViewBinding implements Unbinder {
  private MicroTopicPraiseListActivity target;

  public MicroTopicPraiseListActivity_ViewBinding(MicroTopicPraiseListActivity target) {
    // Uses the activity's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MicroTopicPraiseListActivity_ViewBinding(MicroTopicPraiseListActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewPraiseList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_praise_list, "field 'xRecyclerViewPraiseList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MicroTopicPraiseListActivity target = this.target;
    // A second unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPraiseList = null;
  }
}
