/*
 * Binds tv_month of IntegralItemTop.Viewholder by id in the constructor and clears it in unbind; a
 * missing view or one of the wrong type is reported against the field name tv_month.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class IntegralItemTop$Viewholder_ViewBinding implements Unbinder {
    private IntegralItemTop.Viewholder target;

    public IntegralItemTop$Viewholder_ViewBinding(IntegralItemTop.Viewholder target, View source) {
        this.target = target;

        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_item_integral_month, "field 'tv_month'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralItemTop.Viewholder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_month = null;
    }
}
