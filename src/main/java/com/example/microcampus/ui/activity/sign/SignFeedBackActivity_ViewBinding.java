/*
 * Binds the six view fields of SignFeedBackActivity to the report_ ids of its layout and clears
 * them on unbind, following ButterKnife's Unbinder contract. Each lookup checks the view type, so
 * a missing id or a mismatched widget fails when binding.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class SignFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind.
     */
    private SignFeedBackActivity target;
    
    @UiThread
    public SignFeedBackActivity_ViewBinding(SignFeedBackActivity target) {
        // Binds against the window decor view, so the layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SignFeedBackActivity_ViewBinding(SignFeedBackActivity target, View source) {
        this.target = target;
        
        // Field names differ from their ids; the photo grid must be a NoScrollGridView in the
        // layout, or the type check fails.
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
        SignFeedBackActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.gv_upload_photos = null;
        target.et_remarks = null;
        target.tv_input_num = null;
        target.tv_evidence_num = null;
        target.iv_back = null;
        target.tv_right = null;
    }
}
