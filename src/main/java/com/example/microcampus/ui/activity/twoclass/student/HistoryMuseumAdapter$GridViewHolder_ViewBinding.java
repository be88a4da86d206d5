/*
 * Looks up the four views of a grid cell by resource ID and stores them in the fields of a
 * HistoryMuseumAdapter.GridViewHolder, then nulls those fields on unbind. The constructor must run
 * against the inflated cell view before the holder reads its fields. unbind can run only once,
 * because it clears the stored target and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HistoryMuseumAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private HistoryMuseumAdapter.GridViewHolder target;

  public HistoryMuseumAdapter$GridViewHolder_ViewBinding(HistoryMuseumAdapter.GridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing from source or
    // the view there is not of the requested class. Every ID here must therefore exist in the grid
    // cell layout with a matching view type.
    target.ivTwoClassHomeGrid = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_list_grid, "field 'ivTwoClassHomeGrid'", ImageView.class);
    target.tvTwoClassHomeItemTitleGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title_grid, "field 'tvTwoClassHomeItemTitleGrid'", TextView.class);
    target.tvTwoClassHomeItemTimeGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time_grid, "field 'tvTwoClassHomeItemTimeGrid'", TextView.class);
    target.tvTwoClassHomeItemLabelGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label_grid, "field 'tvTwoClassHomeItemLabelGrid'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoClassHomeGrid = null;
    target.tvTwoClassHomeItemTitleGrid = null;
    target.tvTwoClassHomeItemTimeGrid = null;
    target.tvTwoClassHomeItemLabelGrid = null;
  }
}
