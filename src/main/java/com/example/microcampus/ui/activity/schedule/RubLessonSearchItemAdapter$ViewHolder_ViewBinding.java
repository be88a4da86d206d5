/*
 * Finds the tv_schoolName view in a search-result row and stores it in the holder's tvTag field,
 * and unbind clears that field again.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RubLessonSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RubLessonSearchItemAdapter.ViewHolder target;

  @UiThread
  public RubLessonSearchItemAdapter$ViewHolder_ViewBinding(RubLessonSearchItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field is named tvTag, but the view comes from tv_schoolName. The lookup throws if that
    // id is missing or is not a TextView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubLessonSearchItemAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
