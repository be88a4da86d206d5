/*
 * Connects the registration-details activity's view fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity's whole window, while the two-argument
 * one searches below any given root. Each lookup uses Utils.findRequiredViewAsType, which fails at
 * once on a missing id or a wrong view type. unbind nulls every field and can run once only.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SuccessRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind to mark the binding as used.
     */
    private SuccessRegistrationActivity target;

    public SuccessRegistrationActivity_ViewBinding(SuccessRegistrationActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below must exist under source with the stated type, or construction stops with an
     * error naming the quoted field.
     */
    public SuccessRegistrationActivity_ViewBinding(SuccessRegistrationActivity target, View source) {
        this.target = target;

        target.ivEventSuccessPic = Utils.findRequiredViewAsType(source, R.id.iv_event_success_pic, "field 'ivEventSuccessPic'", ImageView.class);
        target.tvEventSuccessCompetitionCode = Utils.findRequiredViewAsType(source, R.id.tv_event_success_competition_code, "field 'tvEventSuccessCompetitionCode'", TextView.class);
        target.tvEventSuccessName = Utils.findRequiredViewAsType(source, R.id.tv_event_success_name, "field 'tvEventSuccessName'", TextView.class);
        target.tvEventSuccessSex = Utils.findRequiredViewAsType(source, R.id.tv_event_success_sex, "field 'tvEventSuccessSex'", TextView.class);
        target.tvEventSuccessSchool = Utils.findRequiredViewAsType(source, R.id.tv_event_success_school, "field 'tvEventSuccessSchool'", TextView.class);
        target.tvEventSuccessDepartment = Utils.findRequiredViewAsType(source, R.id.tv_event_success_department, "field 'tvEventSuccessDepartment'", TextView.class);
        target.tvEventSuccessEmail = Utils.findRequiredViewAsType(source, R.id.tv_event_success_email, "field 'tvEventSuccessEmail'", TextView.class);
        target.tvEventSuccessIdCard = Utils.findRequiredViewAsType(source, R.id.tv_event_success_id_card, "field 'tvEventSuccessIdCard'", TextView.class);
        target.tvEventSuccessContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_event_success_contact_number, "field 'tvEventSuccessContactNumber'", TextView.class);
        target.tvEventSuccessModify = Utils.findRequiredViewAsType(source, R.id.tv_event_success_modify, "field 'tvEventSuccessModify'", TextView.class);
    }

    @Override
    public void unbind() {
        SuccessRegistrationActivity target = this.target;
        // A repeated unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEventSuccessPic = null;
        target.tvEventSuccessCompetitionCode = null;
        target.tvEventSuccessName = null;
        target.tvEventSuccessSex = null;
        target.tvEventSuccessSchool = null;
        target.tvEventSuccessDepartment = null;
        target.tvEventSuccessEmail = null;
        target.tvEventSuccessIdCard = null;
        target.tvEventSuccessContactNumber = null;
        target.tvEventSuccessModify = null;
    }
}
