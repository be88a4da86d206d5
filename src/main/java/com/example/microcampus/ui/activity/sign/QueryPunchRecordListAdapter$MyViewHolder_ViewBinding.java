/*
 * Binds the five row views of a QueryPunchRecordListAdapter.MyViewHolder by id and clears them on
 * unbind. Each lookup casts to the field's type, so the row layout must use a RoundedImageView for
 * the head, TextViews for name, number and time, and an ImageView for the state. ButterKnife fails
 * the bind if any view is missing. unbind can run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class QueryPunchRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QueryPunchRecordListAdapter.MyViewHolder target;

  public QueryPunchRecordListAdapter$MyViewHolder_ViewBinding(
      QueryPunchRecordListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_punchrecord_head = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_head, "field 'iv_punchrecord_head'", RoundedImageView.class);
    target.tv_punchrecord_name = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_name, "field 'tv_punchrecord_name'", TextView.class);
    target.tv_punchrecord_num = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_num, "field 'tv_punchrecord_num'", TextView.class);
    target.tv_punchrecord_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_time, "field 'tv_punchrecord_time'", TextView.class);
    target.iv_punchrecord_state = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_state, "field 'iv_punchrecord_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryPunchRecordListAdapter.MyViewHolder target = this.target;
    // The stored target is nulled right after this check, so a second unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_punchrecord_head = null;
    target.tv_punchrecord_name = null;
    target.tv_punchrecord_num = null;
    target.tv_punchrecord_time = null;
    target.iv_punchrecord_state = null;
  }
}
