/*
 * Wires the time-axis row holder to its views: the constructor looks up the start and end text
 * views and the left LinearLayout in the row and stores them in the holder, and unbind clears all
 * three.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyTimeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyTimeLeftAdapter.ViewHolder target;

  @UiThread
  public PsychologyTimeLeftAdapter$ViewHolder_ViewBinding(
      PsychologyTimeLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemPsychologyStart = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_start, "field 'tvItemPsychologyStart'", TextView.class);
    target.tvItemPsychologyEnd = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_end, "field 'tvItemPsychologyEnd'", TextView.class);
    // The LinearLayout has to be bound before the holder's constructor continues, because that
    // constructor resizes it right after binding.
    target.llItemPsychologyLeft = Utils.findRequiredViewAsType(source, R.id.ll_item_psychology_left, "field 'llItemPsychologyLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyTimeLeftAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPsychologyStart = null;
    target.tvItemPsychologyEnd = null;
    target.llItemPsychologyLeft = null;
  }
}
