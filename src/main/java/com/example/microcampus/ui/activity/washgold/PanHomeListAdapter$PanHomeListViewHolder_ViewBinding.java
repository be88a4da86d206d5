/*
 * Looks up the seven views of one list row inside that row's root view and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before any
 * holder field is read. unbind may be called only once, because it drops its stored target and a
 * second call throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanHomeListAdapter$PanHomeListViewHolder_ViewBinding implements Unbinder {

    private PanHomeListAdapter.PanHomeListViewHolder target;

    public PanHomeListAdapter$PanHomeListViewHolder_ViewBinding(PanHomeListAdapter.PanHomeListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent from the row or
        // the view found is not of the requested type, so a layout change surfaces at row creation
        // rather than at bind time.
        target.ivItemPanHomePic = Utils.findRequiredViewAsType(source, R.id.iv_item_pan_home_pic, "field 'ivItemPanHomePic'", ImageView.class);
        target.tvItemPanHomeType = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_type, "field 'tvItemPanHomeType'", TextView.class);
        target.tvItemPanHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_title, "field 'tvItemPanHomeTitle'", TextView.class);
        target.tvItemPanHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_time, "field 'tvItemPanHomeTime'", TextView.class);
        target.tvItemPanHomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_money, "field 'tvItemPanHomeMoney'", TextView.class);
        target.tvItemPanHomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_unit, "field 'tvItemPanHomeUnit'", TextView.class);
        target.tvItemPanHomeOpen = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_home_open, "field 'tvItemPanHomeOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the fields can still be cleared after the reference
        // is dropped below.
        PanHomeListAdapter.PanHomeListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any repeat call fail at the check
        // above instead of clearing twice.
        this.target = null;

        target.ivItemPanHomePic = null;
        target.tvItemPanHomeType = null;
        target.tvItemPanHomeTitle = null;
        target.tvItemPanHomeTime = null;
        target.tvItemPanHomeMoney = null;
        target.tvItemPanHomeUnit = null;
        target.tvItemPanHomeOpen = null;
    }
}
