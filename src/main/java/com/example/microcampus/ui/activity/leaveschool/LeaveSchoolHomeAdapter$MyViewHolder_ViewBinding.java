/*
 * Fills the two text views of one list-row holder by id from the row view, and sets them to null
 * on unbind. Each holder gets its own binding when ButterKnife.bind runs in its constructor.
 * Lookup fails if either id is missing or is not a TextView, and a second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolHomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LeaveSchoolHomeAdapter.MyViewHolder target;

    @UiThread
    public LeaveSchoolHomeAdapter$MyViewHolder_ViewBinding(LeaveSchoolHomeAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_home_item, "field 'tvItem'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_home_state, "field 'tvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveSchoolHomeAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.tvState = null;
    }
}
