/*
 * Connects the rank, title, view-count text and content container of a home course row to
 * HomeCourseAdapter.ViewHolder fields, finding each view by id in the row. unbind nulls those
 * fields and the held target. The null-target check makes a repeated unbind throw
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HomeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCourseAdapter.ViewHolder target;

  @UiThread
  public HomeCourseAdapter$ViewHolder_ViewBinding(HomeCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHomeCourseItemRank = Utils.findRequiredViewAsType(source, R.id.tv_home_course_item_rank, "field 'tvHomeCourseItemRank'", TextView.class);
    target.tvHomeCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_course_item_title, "field 'tvHomeCourseItemTitle'", TextView.class);
    target.tvHomeCourseItemView = Utils.findRequiredViewAsType(source, R.id.tv_home_course_item_view, "field 'tvHomeCourseItemView'", TextView.class);
    // Looked up as a LinearLayout. The adapter changes this container's background to show or hide
    // the row divider.
    target.llHomeCourseItemContent = Utils.findRequiredViewAsType(source, R.id.ll_home_course_item_content, "field 'llHomeCourseItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.tvHomeCourseItemRank = null;
    target.tvHomeCourseItemTitle = null;
    target.tvHomeCourseItemView = null;
    target.llHomeCourseItemContent = null;
  }
}
