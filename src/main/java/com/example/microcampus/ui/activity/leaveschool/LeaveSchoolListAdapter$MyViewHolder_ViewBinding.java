/*
 * Fills the five TextViews of one list-row holder from the inflated row view and clears them in
 * unbind. Every lookup is required, so the row layout must contain each id as a TextView. Calling
 * unbind a second time throws an IllegalStateException.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LeaveSchoolListAdapter.MyViewHolder target;

    @UiThread
    public LeaveSchoolListAdapter$MyViewHolder_ViewBinding(LeaveSchoolListAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_className, "field 'tvClassName'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_department, "field 'tvDepartment'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_num, "field 'tvNum'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_school, "field 'tvSchool'", TextView.class);
        target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_lookAll, "field 'tvLookAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveSchoolListAdapter.MyViewHolder target = this.target;
        // Guards against a repeated unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassName = null;
        target.tvDepartment = null;
        target.tvNum = null;
        target.tvSchool = null;
        target.tvLookAll = null;
    }
}
