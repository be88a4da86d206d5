/*
 * Fills a list row holder's six view fields from one row view and clears them on unbind.
 * ButterKnife.bind(holder, view) in the holder's constructor leads here with the row's item view
 * as source, so lookups are scoped to that row only. Each row gets its own binding, and each
 * binding may be unbound once.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyApplyAdapter.ViewHolder target;

  public TjtdxyApplyAdapter$ViewHolder_ViewBinding(TjtdxyApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids must all exist in the row layout with these view classes, or construction throws and
    // the holder is never created.
    target.tvTjtdxyApplyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apply_item_title, "field 'tvTjtdxyApplyItemTitle'", TextView.class);
    target.tvTjtdxyApplyItemContent = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apply_item_content, "field 'tvTjtdxyApplyItemContent'", TextView.class);
    target.llTjtdxyApplyItemSelect = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apply_item_select, "field 'llTjtdxyApplyItemSelect'", LinearLayout.class);
    target.tvTjtdxyApplyItemSubject = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apply_item_subject, "field 'tvTjtdxyApplyItemSubject'", TextView.class);
    target.etTjtdxyApplyItemContent = Utils.findRequiredViewAsType(source, R.id.et_tjtdxy_apply_item_content, "field 'etTjtdxyApplyItemContent'", EditText.class);
    target.llTjtdxyApplyItemInterlocution = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apply_item_interlocution, "field 'llTjtdxyApplyItemInterlocution'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjtdxyApplyAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjtdxyApplyItemTitle = null;
    target.tvTjtdxyApplyItemContent = null;
    target.llTjtdxyApplyItemSelect = null;
    target.tvTjtdxyApplyItemSubject = null;
    target.etTjtdxyApplyItemContent = null;
    target.llTjtdxyApplyItemInterlocution = null;
  }
}
