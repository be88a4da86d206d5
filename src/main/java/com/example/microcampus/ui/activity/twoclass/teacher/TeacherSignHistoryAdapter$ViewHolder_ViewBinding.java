/*
 * Fills the two text views of one sign-history row from that row's view, and sets them back to
 * null in unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherSignHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherSignHistoryAdapter.ViewHolder target;

    @UiThread
    public TeacherSignHistoryAdapter$ViewHolder_ViewBinding(TeacherSignHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row's layout with TextView type; otherwise the lookup throws
        // an exception naming the field.
        target.tvSignHistoryItemTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_item_time, "field 'tvSignHistoryItemTime'", TextView.class);
        target.tvSignHistoryItemName = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_item_name, "field 'tvSignHistoryItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherSignHistoryAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignHistoryItemTime = null;
        target.tvSignHistoryItemName = null;
    }
}
