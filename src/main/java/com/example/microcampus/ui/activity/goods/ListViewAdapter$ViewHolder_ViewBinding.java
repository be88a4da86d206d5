/*
 * Fills the three view fields of a ListViewAdapter.ViewHolder from one row view and sets them back
 * to null on unbind. The constructor looks up each view by id, and unbind may be called only once.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListViewAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or the view has a different type, and the
   * message names the field.
   */
  public ListViewAdapter$ViewHolder_ViewBinding(ListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWindowTimeItemName = Utils.findRequiredViewAsType(source, R.id.tv_window_time_item_name, "field 'tvWindowTimeItemName'", TextView.class);
    target.ivWindowTimeItemSelected = Utils.findRequiredViewAsType(source, R.id.iv_window_time_item_selected, "field 'ivWindowTimeItemSelected'", ImageView.class);
    target.llWindowTimeItem = Utils.findRequiredViewAsType(source, R.id.ll_window_time_item, "field 'llWindowTimeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListViewAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWindowTimeItemName = null;
    target.ivWindowTimeItemSelected = null;
    target.llWindowTimeItem = null;
  }
}
