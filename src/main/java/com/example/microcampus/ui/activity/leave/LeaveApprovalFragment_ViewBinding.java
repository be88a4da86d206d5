/*
 * Assigns the fragment's XRecyclerView by id from the given root view and sets it to null again on
 * unbind. The lookup uses ButterKnife's required lookup, which fails when the view is absent or
 * has another type. A second call to unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveApprovalFragment_ViewBinding implements Unbinder{
    private LeaveApprovalFragment target;
    public LeaveApprovalFragment_ViewBinding(LeaveApprovalFragment target ,View source){
        this.target =target ;

        target.xRecyclerView = Utils.findRequiredViewAsType(source,R.id.xRecyclerView_list,
                "field 'xRecyclerView'", XRecyclerView.class);
    }
    @Override
    public void unbind() {
        LeaveApprovalFragment leaveApprovalFragment = this.target;
        if (leaveApprovalFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            leaveApprovalFragment.xRecyclerView=null;
        }
    }
}
