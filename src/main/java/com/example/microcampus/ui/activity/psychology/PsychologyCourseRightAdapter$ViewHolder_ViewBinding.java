/*
 * Connects the nested course RecyclerView inside PsychologyCourseRightAdapter.ViewHolder, and
 * clears it on unbind(). A repeated unbind() throws.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyCourseRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyCourseRightAdapter.ViewHolder target;

  @UiThread
  public PsychologyCourseRightAdapter$ViewHolder_ViewBinding(PsychologyCourseRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if recyclerView_course is missing from item_psychology_right or is not a
    // RecyclerView.
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerViewCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologyCourseRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourse = null;
  }
}
