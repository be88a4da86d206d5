/*
 * Looks up the activity's five views by id in a root view and assigns them to its fields, and
 * unbind clears them again. The one-argument constructor uses the window's decor view as the root.
 * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. A second call to unbind throws IllegalStateException because
 * target has already been nulled.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveActivity_ViewBinding implements Unbinder {

    private LeaveActivity target;

    public LeaveActivity_ViewBinding(LeaveActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public LeaveActivity_ViewBinding(LeaveActivity target, View source){

        this.target =target;

        target.ll_title = Utils.findRequiredViewAsType(source,R.id.ll_leave_title,"field 'll_title'",
                LinearLayout.class);
        target.tv_wait_my_approval = Utils.findRequiredViewAsType(source,R.id.tv_leave_wait_my_approval,
                "field 'tv_wait_my_approval'", TextView.class);
        target.tv_initiated=Utils.findRequiredViewAsType(source,R.id.tv_leave_initiated,"field 'tv_initiated'",
                TextView.class);
        target.tv_copy_of_my=Utils.findRequiredViewAsType(source,R.id.tv_leave_copy_of_my,"field 'tv_copy_of_my'",
                TextView.class);
        target.vp_viewPager = Utils.findRequiredViewAsType(source,R.id.vp_leave_viewPager,"field 'vp_viewPager'",
                ViewPager.class);
    }
    @Override
    public void unbind() {
        LeaveActivity leaveActivity = this.target;
        if (leaveActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes a repeated unbind reach the exception above.
            this.target = null;
            leaveActivity.ll_title=null;
            leaveActivity.tv_wait_my_approval=null;
            leaveActivity.tv_initiated=null;
            leaveActivity.tv_copy_of_my=null;
            leaveActivity.vp_viewPager=null;

        }
    }
}
