/*
 * Binds StyleFragment's list view: the constructor looks up the XRecyclerView with id
 * xRecyclerView_my_praise in the source view and stores it in the fragment's field, and unbind
 * clears that field again. Each binding can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleFragment_ViewBinding implements Unbinder {
    private StyleFragment target;

    public StyleFragment_ViewBinding(StyleFragment target, View source) {
        this.target = target;

        target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        StyleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_list = null;
    }
}
