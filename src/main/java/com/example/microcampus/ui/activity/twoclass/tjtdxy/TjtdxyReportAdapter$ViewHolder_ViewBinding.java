/*
 * Finds the four text views of one report row inside the given item view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor must run before
 * unbind, and unbind can succeed only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null so that a second unbind can be detected.
     */
    private TjtdxyReportAdapter.ViewHolder target;

    @UiThread
    public TjtdxyReportAdapter$ViewHolder_ViewBinding(TjtdxyReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not a TextView,
        // and the quoted field name appears in the error message.
        target.tvTjtdxyReportItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_title, "field 'tvTjtdxyReportItemTitle'", TextView.class);
        target.tvTjtdxyReportItemNum = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_num, "field 'tvTjtdxyReportItemNum'", TextView.class);
        target.tvTjtdxyReportItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_house, "field 'tvTjtdxyReportItemHouse'", TextView.class);
        target.tvTjtdxyReportItemPlan = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_plan, "field 'tvTjtdxyReportItemPlan'", TextView.class);
    }

    @Override
    public void unbind() {
        TjtdxyReportAdapter.ViewHolder target = this.target;
        // A second call fails here instead of quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjtdxyReportItemTitle = null;
        target.tvTjtdxyReportItemNum = null;
        target.tvTjtdxyReportItemHouse = null;
        target.tvTjtdxyReportItemPlan = null;
    }
}
