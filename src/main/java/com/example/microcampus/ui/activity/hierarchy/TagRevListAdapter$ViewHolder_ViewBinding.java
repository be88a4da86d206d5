/*
 * Connects one tag-group row holder to the views in its inflated layout. The constructor looks up
 * four views by id and stores them in the holder's fields. unbind releases them again. The holder,
 * not this binder, decides what the views show.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TagRevListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagRevListAdapter.ViewHolder target;

  /**
   * Each lookup is required, so the row layout must contain a view of the stated type under every
   * id, or binding fails with an exception that quotes the field name text. Filling all four
   * fields here lets the holder constructor use recyclerViewFilterTopTag right after binding.
   */
  public TagRevListAdapter$ViewHolder_ViewBinding(TagRevListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFilterTopTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_top_tag_title, "field 'tvFilterTopTagTitle'", TextView.class);
    target.ivFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.iv_filter_top_tag_all, "field 'ivFilterTopTagAll'", ImageView.class);
    target.llFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_top_tag_all, "field 'llFilterTopTagAll'", LinearLayout.class);
    target.recyclerViewFilterTopTag = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter_top_tag, "field 'recyclerViewFilterTopTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind call hits the null
    // check and throws instead of silently doing nothing. Nulling the fields stops the holder from
    // keeping the row's views alive.
    TagRevListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterTopTagTitle = null;
    target.ivFilterTopTagAll = null;
    target.llFilterTopTagAll = null;
    target.recyclerViewFilterTopTag = null;
  }
}
