/*
 * Connects a CourseAnswerHistoryAdapter.ViewHolder to its item layout through ButterKnife. The
 * constructor finds the title TextView and the MyListView inside source by id and stores them in
 * the holder, and unbind() clears them. If either view is missing or has the wrong type, the
 * lookup makes construction fail.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyListView;

public class CourseAnswerHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAnswerHistoryAdapter.ViewHolder target;

  @UiThread
  public CourseAnswerHistoryAdapter$ViewHolder_ViewBinding(CourseAnswerHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_history_title, "field 'tvItemTitle'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.lv_course_answer_history_list, "field 'myListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerHistoryAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.myListView = null;
  }
}
