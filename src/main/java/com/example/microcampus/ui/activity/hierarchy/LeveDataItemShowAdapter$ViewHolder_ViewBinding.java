/*
 * Binds tvSchoolName and ivIcon of a LeveDataItemShowAdapter.ViewHolder to the tv_schoolName and
 * iv_icon views inside a row, and nulls both on unbind. Each lookup throws if its view is missing
 * or has another type, and a second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeveDataItemShowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeveDataItemShowAdapter.ViewHolder target;

    @UiThread
    public LeveDataItemShowAdapter$ViewHolder_ViewBinding(LeveDataItemShowAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LeveDataItemShowAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, which marks it as used.
        this.target = null;

        target.tvSchoolName = null;
        target.ivIcon = null;
    }
}
