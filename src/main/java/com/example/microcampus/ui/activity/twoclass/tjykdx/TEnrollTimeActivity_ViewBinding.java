/*
 * Binds TEnrollTimeActivity's three TextView fields to views in a source layout, by default the
 * window's decor view, and clears them again on unbind. The one-argument constructor delegates to
 * the two-argument one, and findRequiredViewAsType receives each field's name to use in its error
 * message.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TEnrollTimeActivity_ViewBinding implements Unbinder {
  private TEnrollTimeActivity target;

  public TEnrollTimeActivity_ViewBinding(TEnrollTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TEnrollTimeActivity_ViewBinding(TEnrollTimeActivity target, View source) {
    this.target = target;

    target.tvTEnrollTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_t_enroll_time_title, "field 'tvTEnrollTimeTitle'", TextView.class);
    target.tvTEnrollTimeEnrollStar = Utils.findRequiredViewAsType(source, R.id.tv_t_enroll_time_enroll_star, "field 'tvTEnrollTimeEnrollStar'", TextView.class);
    target.tvTEnrollTimeEnrollEnd = Utils.findRequiredViewAsType(source, R.id.tv_t_enroll_time_enroll_end, "field 'tvTEnrollTimeEnrollEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    TEnrollTimeActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTEnrollTimeTitle = null;
    target.tvTEnrollTimeEnrollStar = null;
    target.tvTEnrollTimeEnrollEnd = null;
  }
}
