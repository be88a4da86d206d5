/*
 * Attaches the three view fields of a complaint category row holder to views found by id in the
 * row's item view, and clears them on unbind. Each lookup requires the view to exist with the
 * expected type. Unbind works once; calling it again throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ComplainTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplainTypeAdapter.ViewHolder target;

  @UiThread
  public ComplainTypeAdapter$ViewHolder_ViewBinding(ComplainTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source is the item view given to the ViewHolder constructor, so the row layout must hold
    // all three ids.
    target.tvWindowTimeItemName = Utils.findRequiredViewAsType(source, R.id.tv_window_time_item_name, "field 'tvWindowTimeItemName'", TextView.class);
    target.ivWindowTimeItemSelected = Utils.findRequiredViewAsType(source, R.id.iv_window_time_item_selected, "field 'ivWindowTimeItemSelected'", ImageView.class);
    target.llWindowTimeItem = Utils.findRequiredViewAsType(source, R.id.ll_window_time_item, "field 'llWindowTimeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainTypeAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWindowTimeItemName = null;
    target.ivWindowTimeItemSelected = null;
    target.llWindowTimeItem = null;
  }
}
