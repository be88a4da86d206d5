/*
 * Finds the fragment's list view in the inflated layout and stores it in the fragment's field.
 * unbind clears that field and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EmploymentFragment_ViewBinding implements Unbinder {
    private EmploymentFragment target;

    public EmploymentFragment_ViewBinding(EmploymentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or the view there is
        // not an XRecyclerView.
        target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        EmploymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_list = null;
    }
}
