/*
 * Connects the activity's RecyclerView field to the view with id rv_tjtdxy_report_info_tList and
 * sets the field back to null on unbind. The one-argument constructor looks for the view in the
 * whole window.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyReportInfoActivity_ViewBinding implements Unbinder {
    private TjtdxyReportInfoActivity target;

    @UiThread
    public TjtdxyReportInfoActivity_ViewBinding(TjtdxyReportInfoActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TjtdxyReportInfoActivity_ViewBinding(TjtdxyReportInfoActivity target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is not a RecyclerView.
        target.rvTjtdxyReportInfoTList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_report_info_tList, "field 'rvTjtdxyReportInfoTList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TjtdxyReportInfoActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTjtdxyReportInfoTList = null;
    }
}
