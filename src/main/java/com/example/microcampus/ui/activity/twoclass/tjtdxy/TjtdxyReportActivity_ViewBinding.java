/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id in the given root (the window's decor view by default), checks its
 * type and stores it in the matching field. unbind nulls every field and drops the activity, so it
 * can be called only once per binding.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyReportActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value means the bindings were already cleared.
     */
    private TjtdxyReportActivity target;

    @UiThread
    public TjtdxyReportActivity_ViewBinding(TjtdxyReportActivity target) {
        // Uses the activity's decor view as the search root, so every id must be present somewhere
        // in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TjtdxyReportActivity_ViewBinding(TjtdxyReportActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is missing or the
        // view has a different type.
        target.tvTjtdxyReportHouse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_house, "field 'tvTjtdxyReportHouse'", TextView.class);
        target.rvTjtdxyReportList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_report_list, "field 'rvTjtdxyReportList'", RecyclerView.class);
        target.llTjtdxyReport = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_report, "field 'llTjtdxyReport'", LinearLayout.class);
        target.tvTjtdxyReportNotData = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_not_data, "field 'tvTjtdxyReportNotData'", TextView.class);
        target.rlTjtdxyReportBg = Utils.findRequiredViewAsType(source, R.id.rl_tjtdxy_report_bg, "field 'rlTjtdxyReportBg'", RelativeLayout.class);
        target.ivDownloadSchoolReport = Utils.findRequiredViewAsType(source, R.id.iv_download_school_report, "field 'ivDownloadSchoolReport'", ImageView.class);
        target.tvTjtdxyReportUnit = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_unit, "field 'tvTjtdxyReportUnit'", TextView.class);
        target.tvTjtdxyReport = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report, "field 'tvTjtdxyReport'", TextView.class);
    }

    @Override
    public void unbind() {
        TjtdxyReportActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.tvTjtdxyReportHouse = null;
        target.rvTjtdxyReportList = null;
        target.llTjtdxyReport = null;
        target.tvTjtdxyReportNotData = null;
        target.rlTjtdxyReportBg = null;
        target.ivDownloadSchoolReport = null;
        target.tvTjtdxyReportUnit = null;
        target.tvTjtdxyReport = null;
    }
}
