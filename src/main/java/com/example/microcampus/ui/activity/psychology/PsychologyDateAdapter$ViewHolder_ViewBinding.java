/*
 * Connects the week label, date label, marker line and container of
 * PsychologyDateAdapter.ViewHolder to their views, and clears all four references on unbind().
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyDateAdapter.ViewHolder target;

  @UiThread
  public PsychologyDateAdapter$ViewHolder_ViewBinding(PsychologyDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemPsychologyWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_week, "field 'tvItemPsychologyWeek'", TextView.class);
    target.tvItemPsychologyDate = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_date, "field 'tvItemPsychologyDate'", TextView.class);
    // viewLine is looked up as a plain View with no cast. It only needs to exist in the layout.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llItemPsychologyDate = Utils.findRequiredViewAsType(source, R.id.ll_item_psychology_date, "field 'llItemPsychologyDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PsychologyDateAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws at this point, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPsychologyWeek = null;
    target.tvItemPsychologyDate = null;
    target.viewLine = null;
    target.llItemPsychologyDate = null;
  }
}
