/*
 * Finds the tv_tag view in a random-course row and stores it in the holder's tvTag field, and
 * unbind clears that field again.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RubLessonRandomItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RubLessonRandomItemAdapter.ViewHolder target;

  @UiThread
  public RubLessonRandomItemAdapter$ViewHolder_ViewBinding(RubLessonRandomItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row view has no tv_tag view of TextView type, so a layout change
    // shows up as soon as a holder is created.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubLessonRandomItemAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
