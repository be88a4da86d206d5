/*
 * Connects AllOrderFragment's recycler field to the view with id xRecyclerView_all_order when
 * constructed, failing if that view is missing or of another type; unbind sets the field back to
 * null.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    @UiThread
    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        target.xRecyclerViewAllOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_all_order, "field 'xRecyclerViewAllOrder'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewAllOrder = null;
    }
}
