/*
 * Binds the fragment's two view fields from its inflated root and clears them again on unbind.
 */
package com.example.microcampus.ui.activity.style;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleLabelFragment_ViewBinding implements Unbinder {
    private StyleLabelFragment target;

    @UiThread
    public StyleLabelFragment_ViewBinding(StyleLabelFragment target, View source) {
        this.target = target;

        // A missing view id fails at bind time, with the quoted field name in the error.
        target.xRecyclerView_myapplication = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_myapplication, "field 'xRecyclerView_myapplication'", XRecyclerView.class);
        target.not_data = Utils.findRequiredView(source, R.id.not_data, "field 'not_data'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleLabelFragment target = this.target;
        // Unbinding twice throws, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_myapplication = null;
        target.not_data = null;
    }
}
