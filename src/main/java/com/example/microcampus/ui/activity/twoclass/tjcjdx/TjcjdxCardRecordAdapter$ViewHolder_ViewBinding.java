/*
 * Binds the four text views of a card record row (time, name, class and state) into the adapter's
 * ViewHolder fields, and nulls them again on unbind. Each lookup throws with the quoted field name
 * if the id is missing or the view is not a TextView.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxCardRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxCardRecordAdapter.ViewHolder target;

  public TjcjdxCardRecordAdapter$ViewHolder_ViewBinding(TjcjdxCardRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCardRecordItemTime = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_time, "field 'tvCardRecordItemTime'", TextView.class);
    target.tvCardRecordItemName = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_name, "field 'tvCardRecordItemName'", TextView.class);
    target.tvCardRecordItemClass = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_class, "field 'tvCardRecordItemClass'", TextView.class);
    target.tvCardRecordItemState = Utils.findRequiredViewAsType(source, R.id.tv_card_record_item_state, "field 'tvCardRecordItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxCardRecordAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardRecordItemTime = null;
    target.tvCardRecordItemName = null;
    target.tvCardRecordItemClass = null;
    target.tvCardRecordItemState = null;
  }
}
