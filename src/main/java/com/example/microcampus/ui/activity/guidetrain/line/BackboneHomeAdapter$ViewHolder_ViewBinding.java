/*
 * Fills the seven view fields of a BackboneHomeAdapter row holder by id from the row view and
 * clears them on unbind. findRequiredViewAsType throws an exception naming the field, using the
 * quoted description string, when an id is missing from the row layout or the view has a different
 * type.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class BackboneHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BackboneHomeAdapter.ViewHolder target;

    @UiThread
    public BackboneHomeAdapter$ViewHolder_ViewBinding(BackboneHomeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivBackboneHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_backbone_home_item_pic, "field 'ivBackboneHomeItemPic'", RoundedImageView.class);
        target.tvBackboneHomeItemHours = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_hours, "field 'tvBackboneHomeItemHours'", TextView.class);
        target.tvBackboneHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_title, "field 'tvBackboneHomeItemTitle'", TextView.class);
        target.tvBackboneHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_content, "field 'tvBackboneHomeItemContent'", TextView.class);
        target.tvBackboneHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_time, "field 'tvBackboneHomeItemTime'", TextView.class);
        target.tvBackboneHomeItemView = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_view, "field 'tvBackboneHomeItemView'", TextView.class);
        target.tvBackboneHomeItemEnroll = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_enroll, "field 'tvBackboneHomeItemEnroll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackboneHomeAdapter.ViewHolder target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackboneHomeItemPic = null;
        target.tvBackboneHomeItemHours = null;
        target.tvBackboneHomeItemTitle = null;
        target.tvBackboneHomeItemContent = null;
        target.tvBackboneHomeItemTime = null;
        target.tvBackboneHomeItemView = null;
        target.tvBackboneHomeItemEnroll = null;
    }
}
