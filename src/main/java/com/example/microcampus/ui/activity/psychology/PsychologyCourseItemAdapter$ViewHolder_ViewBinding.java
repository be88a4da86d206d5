/*
 * Connects the row container and the name label of PsychologyCourseItemAdapter.ViewHolder to their
 * views, and clears both references on unbind().
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyCourseItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyCourseItemAdapter.ViewHolder target;

  @UiThread
  public PsychologyCourseItemAdapter$ViewHolder_ViewBinding(PsychologyCourseItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyCourseItemAdapter.ViewHolder target = this.target;
    // A second call to unbind() throws here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_name = null;
    target.tvName = null;
  }
}
