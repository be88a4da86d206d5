/*
 * Connects each view field of LeaveDetailsActivity to its view in the layout, and clears those
 * fields again on unbind. The one-argument constructor looks views up from the window's decor
 * view, so it needs the content view to be set already. Every lookup goes through
 * Utils.findRequiredViewAsType with the field's id, the field name and the expected class, and it
 * fails when the id is absent or the view has another type. unbind clears the target reference
 * first and then every field, so the binding can be used only once.
 */
package com.example.microcampus.ui.activity.leave;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private LeaveDetailsActivity target;

    public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target) {
        // Uses the whole window as the search root, so any view in the activity's layout can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target, View source) {
        this.target = target;

        // The quoted field description is the text used in the error when this lookup fails,
        // naming which field could not be bound.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_leave_details_head, "field 'iv_head'", ImageView.class);
        target.iv_state_img = Utils.findRequiredViewAsType(source, R.id.iv_leave_details_state_img, "field 'iv_state_img'", ImageView.class);
        target.tv_leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_leave_type, "field 'tv_leave_type'", TextView.class);
        target.tv_agree_name = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_agree_name, "field 'tv_agree_name'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_leave_days = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_leave_days, "field 'tv_leave_days'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_name, "field 'tv_name'", TextView.class);
        target.tv_leave_reason = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_leave_reason, "field 'tv_leave_reason'", TextView.class);
        target.rv_leave_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_img, "field 'rv_leave_img'", RecyclerView.class);
        target.rv_auditor = Utils.findRequiredViewAsType(source, R.id.recyclerView_auditor, "field 'rv_auditor'", RecyclerView.class);
        target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_copy_person, "field 'rv_copy_person'", RecyclerView.class);
        target.ll_img_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_leave_img_linearLayout, "field 'll_img_linearLayout'", LinearLayout.class);
        target.ll_bottom_others = Utils.findRequiredViewAsType(source, R.id.ll_leave_details_bottom_others, "field 'll_bottom_others'", LinearLayout.class);
        target.tv_revoke = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_revoke, "field 'tv_revoke'", TextView.class);
        target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_reject, "field 'tv_reject'", TextView.class);
        target.tv_deliver_to = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_deliver_to, "field 'tv_deliver_to'", TextView.class);
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_agree, "field 'tv_agree'", TextView.class);
        target.ll_copy_person = Utils.findRequiredViewAsType(source, R.id.ll_copy_person, "field 'll_copy_person'", LinearLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_leave_details_bottom, "field 'rl_bottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsActivity target = this.target;
        // A second unbind call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding, so the
        // fields hold no views once the layout is torn down.
        target.iv_head = null;
        target.iv_state_img = null;
        target.tv_leave_type = null;
        target.tv_agree_name = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_leave_days = null;
        target.tv_name = null;
        target.tv_leave_reason = null;
        target.rv_leave_img = null;
        target.rv_auditor = null;
        target.rv_copy_person = null;
        target.ll_img_linearLayout = null;
        target.ll_bottom_others = null;
        target.tv_revoke = null;
        target.tv_reject = null;
        target.tv_deliver_to = null;
        target.tv_agree = null;
        target.ll_copy_person = null;
        target.rl_bottom = null;
    }
}
