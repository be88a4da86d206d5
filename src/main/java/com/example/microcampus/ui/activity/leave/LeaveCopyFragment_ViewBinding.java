/*
 * Binds LeaveCopyFragment's single list view: the constructor finds the XRecyclerView in the
 * fragment's view by id and stores it, and unbind clears it again, failing if called twice.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveCopyFragment_ViewBinding implements Unbinder {
    private LeaveCopyFragment target;

    public LeaveCopyFragment_ViewBinding(LeaveCopyFragment target, View source) {
        this.target = target;

        // Required lookup: fails at bind time if the layout lacks this id or holds another widget
        // type there.
        target.xRecyclerView_copy_my = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_copy_my, "field 'xRecyclerView_copy_my'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaveCopyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_copy_my = null;
    }
}
