/*
 * Binds the three TextViews of IntegralDetailItem.Viewholder by resource id in the constructor and
 * clears them in unbind. Each lookup names its field, so a missing view or one of the wrong type
 * is reported against tv_title, tv_time or tv_integral_num.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class IntegralDetailItem$Viewholder_ViewBinding implements Unbinder {
    private IntegralDetailItem.Viewholder target;

    public IntegralDetailItem$Viewholder_ViewBinding(IntegralDetailItem.Viewholder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail_item_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail_item_time, "field 'tv_time'", TextView.class);
        target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail_item_integral_num, "field 'tv_integral_num'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralDetailItem.Viewholder target = this.target;
        // Only one unbind is allowed: the first call nulls target, so a second call throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_time = null;
        target.tv_integral_num = null;
    }
}
