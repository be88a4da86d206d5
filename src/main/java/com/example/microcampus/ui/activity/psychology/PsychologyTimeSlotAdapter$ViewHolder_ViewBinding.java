/*
 * Wires the time-slot row holder to its single text view: the constructor looks up
 * tv_item_psychology_time_slot in the row and stores it in the holder, and unbind clears it again.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyTimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyTimeSlotAdapter.ViewHolder target;

  @UiThread
  public PsychologyTimeSlotAdapter$ViewHolder_ViewBinding(
      PsychologyTimeSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemPsychologyTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_time_slot, "field 'tvItemPsychologyTimeSlot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyTimeSlotAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing the
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPsychologyTimeSlot = null;
  }
}
