/*
 * Binds the advertisement RecyclerView and the title TextView of a StudyAbroadItemTop.Viewholder
 * by id, and nulls them in unbind. unbind may run only once: the second call finds target null and
 * throws IllegalStateException.
 */
package com.example.microcampus.entity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudyAbroadItemTop$Viewholder_ViewBinding implements Unbinder {
  private StudyAbroadItemTop.Viewholder target;

  @UiThread
  public StudyAbroadItemTop$Viewholder_ViewBinding(StudyAbroadItemTop.Viewholder target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type fails with the quoted field name.
    target.xRecyclerView_adv = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad_item_adv, "field 'xRecyclerView_adv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_study_abroad_item_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAbroadItemTop.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.xRecyclerView_adv = null;
    target.tv_title = null;
  }
}
