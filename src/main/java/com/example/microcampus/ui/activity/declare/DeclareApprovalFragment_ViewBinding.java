/*
 * Binds DeclareApprovalFragment's recycler field to its view by id and clears it on unbind; a
 * missing view or a wrong type throws with the field name in the message.
 */
package com.example.microcampus.ui.activity.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareApprovalFragment_ViewBinding implements Unbinder {
    private DeclareApprovalFragment target;

    @UiThread
    public DeclareApprovalFragment_ViewBinding(DeclareApprovalFragment target, View source) {
        this.target = target;
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_list, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeclareApprovalFragment target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
