/*
 * Wires the teacher-list row holder to its views: the constructor looks up the required tv_text
 * view in the row and stores it in the holder, and unbind later clears that reference.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyTeacherAdapter.ViewHolder target;

  @UiThread
  public PsychologyTeacherAdapter$ViewHolder_ViewBinding(PsychologyTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyTeacherAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
