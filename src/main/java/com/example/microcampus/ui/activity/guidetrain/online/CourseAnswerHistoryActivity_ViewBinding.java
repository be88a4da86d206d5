/*
 * Connects CourseAnswerHistoryActivity to its layout through ButterKnife. It finds the
 * XRecyclerView with id xRecyclerView_course_answer_history and stores it in xRecyclerViewHistory,
 * and unbind() clears that field again; unbind may run only once.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CourseAnswerHistoryActivity_ViewBinding implements Unbinder {
  private CourseAnswerHistoryActivity target;

  @UiThread
  public CourseAnswerHistoryActivity_ViewBinding(CourseAnswerHistoryActivity target) {
    // Searches from the window's decor view, so the view is found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAnswerHistoryActivity_ViewBinding(CourseAnswerHistoryActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_course_answer_history, "field 'xRecyclerViewHistory'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerHistoryActivity target = this.target;
    // Fails on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewHistory = null;
  }
}
