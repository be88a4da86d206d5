/*
 * Fills the five text fields of a credit adjustment row holder (title, name, time, score and
 * description) from its row view, and nulls them all on unbind. The binding holds the holder until
 * unbind, which may be called only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyCreditTrimAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TjtdxyCreditTrimAdapter.MyViewHolder target;

  public TjtdxyCreditTrimAdapter$MyViewHolder_ViewBinding(TjtdxyCreditTrimAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the given field string, when the id is missing from the row or
    // is not a TextView. A layout change that drops one of these ids therefore fails when the row
    // is bound.
    target.tvTjtdxyCreditTrimTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_title, "field 'tvTjtdxyCreditTrimTitle'", TextView.class);
    target.tvTjtdxyCreditTrimName = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_name, "field 'tvTjtdxyCreditTrimName'", TextView.class);
    target.tvTjtdxyCreditTrimTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_time, "field 'tvTjtdxyCreditTrimTime'", TextView.class);
    target.tvTjtdxyCreditTrimScore = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_score, "field 'tvTjtdxyCreditTrimScore'", TextView.class);
    target.tvTjtdxyCreditTrimDesc = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_credit_trim_desc, "field 'tvTjtdxyCreditTrimDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyCreditTrimAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvTjtdxyCreditTrimTitle = null;
    target.tvTjtdxyCreditTrimName = null;
    target.tvTjtdxyCreditTrimTime = null;
    target.tvTjtdxyCreditTrimScore = null;
    target.tvTjtdxyCreditTrimDesc = null;
  }
}
