/*
 * Looks up the activity's five view fields by id, assigns them, and clears them again on unbind.
 * The one-argument constructor searches from the window's decor view, so it needs the activity's
 * content view to be set already. findRequiredViewAsType fails if an id is missing or its view has
 * another type, and the quoted field name is what its error message reports. unbind sets the
 * target reference to null before clearing the fields, so a second call finds null and throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolHomeActivity_ViewBinding implements Unbinder {
    private LeaveSchoolHomeActivity target;

    @UiThread
    public LeaveSchoolHomeActivity_ViewBinding(LeaveSchoolHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveSchoolHomeActivity_ViewBinding(LeaveSchoolHomeActivity target, View source) {
        this.target = target;

        target.rlLeaveSchoolHome = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_home, "field 'rlLeaveSchoolHome'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivLeaveSchoolPersonalInfo = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_personal_info, "field 'ivLeaveSchoolPersonalInfo'", ImageView.class);
        target.tvLeaveSchoolHomeDownloadPDF = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_home_download_pdf, "field 'tvLeaveSchoolHomeDownloadPDF'", TextView.class);
        target.xRecyclerViewLeaveSchoolHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_home, "field 'xRecyclerViewLeaveSchoolHome'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveSchoolHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLeaveSchoolHome = null;
        target.ivBack = null;
        target.ivLeaveSchoolPersonalInfo = null;
        target.tvLeaveSchoolHomeDownloadPDF = null;
        target.xRecyclerViewLeaveSchoolHome = null;
    }
}
