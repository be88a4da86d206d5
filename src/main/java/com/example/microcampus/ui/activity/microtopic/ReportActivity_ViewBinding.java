/*
 * Binds ReportActivity's seven annotated view fields to their layout views and clears them again
 * on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyListView;
import com.example.microcampus.widget.NoScrollGridView;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The string
        // names the field in that error.
        target.lv_reason_list = Utils.findRequiredViewAsType(source, R.id.lv_report_reason_list, "field 'lv_reason_list'", MyListView.class);
        target.gv_upload_photos = Utils.findRequiredViewAsType(source, R.id.gv_report_upload_photos, "field 'gv_upload_photos'", NoScrollGridView.class);
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_report_additional_remarks, "field 'et_remarks'", EditText.class);
        target.tv_input_num = Utils.findRequiredViewAsType(source, R.id.tv_report_input_num, "field 'tv_input_num'", TextView.class);
        target.tv_evidence_num = Utils.findRequiredViewAsType(source, R.id.tv_report_evidence_num, "field 'tv_evidence_num'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_report_back, "field 'iv_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_report_right, "field 'tv_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind is rejected. Nulling target first makes the binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_reason_list = null;
        target.gv_upload_photos = null;
        target.et_remarks = null;
        target.tv_input_num = null;
        target.tv_evidence_num = null;
        target.iv_back = null;
        target.tv_right = null;
    }
}
