/*
 * Fills the list activity's five view fields from its layout and clears them again in unbind. The
 * one-argument constructor searches under the window's decor view, while the two-argument one
 * searches the given root view. A binding can be unbound only once.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolListActivity_ViewBinding implements Unbinder {
    private LeaveSchoolListActivity target;

    @UiThread
    public LeaveSchoolListActivity_ViewBinding(LeaveSchoolListActivity target) {
        // Uses the activity's decor view as the search root, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveSchoolListActivity_ViewBinding(LeaveSchoolListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field name appears in that error.
        target.rlLeaveSchoolList = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_list, "field 'rlLeaveSchoolList'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llLeaveSchoolListSearch = Utils.findRequiredViewAsType(source, R.id.ll_leave_school_list_search, "field 'llLeaveSchoolListSearch'", LinearLayout.class);
        target.tvLeaveSchoolListFilter = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_filter, "field 'tvLeaveSchoolListFilter'", TextView.class);
        target.xRecyclerViewLeaveSchoolList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_list, "field 'xRecyclerViewLeaveSchoolList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveSchoolListActivity target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling the fields, so the binding stops holding the
        // activity.
        this.target = null;

        target.rlLeaveSchoolList = null;
        target.ivBack = null;
        target.llLeaveSchoolListSearch = null;
        target.tvLeaveSchoolListFilter = null;
        target.xRecyclerViewLeaveSchoolList = null;
    }
}
