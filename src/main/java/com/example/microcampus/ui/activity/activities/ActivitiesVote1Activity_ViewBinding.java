/*
 * Binds ActivitiesVote1Activity's one annotated view, the candidate list, and clears it on unbind;
 * the activity finds its other views by hand.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

//只有一个recycleView

public class ActivitiesVote1Activity_ViewBinding implements Unbinder {
  private ActivitiesVote1Activity target;

  @UiThread
  public ActivitiesVote1Activity_ViewBinding(ActivitiesVote1Activity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesVote1Activity_ViewBinding(ActivitiesVote1Activity target, View source) {
    this.target = target;

    target.recyclerViewActivitiesVote = Utils.findRequiredViewAsType(source, R.id.recyclerView_activities_vote, "field 'recyclerViewActivitiesVote'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesVote1Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivitiesVote = null;
  }
}
