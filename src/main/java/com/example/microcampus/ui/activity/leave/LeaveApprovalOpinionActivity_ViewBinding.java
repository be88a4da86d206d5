/*
 * Connects LeaveApprovalOpinionActivity to its layout: the back image, the right-hand text and the
 * opinion edit box are each looked up by id, cast to their widget type and stored in the
 * activity's fields, and unbind later clears those fields again.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveApprovalOpinionActivity_ViewBinding implements Unbinder {
    private LeaveApprovalOpinionActivity target;

    /**
     * With no source view given, the activity window's decor view is searched, so the activity's
     * content view has to be in place before this runs.
     */
    public LeaveApprovalOpinionActivity_ViewBinding(LeaveApprovalOpinionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveApprovalOpinionActivity_ViewBinding(LeaveApprovalOpinionActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a different widget type fails here instead of
        // leaving a null field.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_approval_opinion_back, "field 'iv_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_approval_opinion_right, "field 'tv_right'", TextView.class);
        target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_approval_opinion_editText, "field 'et_editText'", EditText.class);
    }

    @Override
    public void unbind() {
        LeaveApprovalOpinionActivity target = this.target;
        // Clearing the stored target first makes a second unbind fail at once instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_right = null;
        target.et_editText = null;
    }
}
