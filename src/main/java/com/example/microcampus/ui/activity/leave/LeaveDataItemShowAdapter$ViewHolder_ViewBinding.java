/*
 * Binds the two row views of LeaveDataItemShowAdapter's ViewHolder: the name text and the icon are
 * looked up by id in the row view and assigned to the holder's fields, and unbind clears them and
 * refuses a second call.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveDataItemShowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeaveDataItemShowAdapter.ViewHolder target;

    public LeaveDataItemShowAdapter$ViewHolder_ViewBinding(LeaveDataItemShowAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a row layout missing either id fails as soon as the holder
        // is built.
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LeaveDataItemShowAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSchoolName = null;
        target.ivIcon = null;
    }
}
