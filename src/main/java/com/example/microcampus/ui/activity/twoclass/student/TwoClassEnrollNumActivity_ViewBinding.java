/*
 * Butter Knife binding for the enrolled students activity: it finds the paged list view in a root
 * view, the window's decor view by default, and assigns it to the activity; unbind clears it.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassEnrollNumActivity_ViewBinding implements Unbinder {
    private TwoClassEnrollNumActivity target;

    @UiThread
    public TwoClassEnrollNumActivity_ViewBinding(TwoClassEnrollNumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoClassEnrollNumActivity_ViewBinding(TwoClassEnrollNumActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not an XRecyclerView.
        target.xRecyclerViewEnrollNum = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_enroll_num, "field 'xRecyclerViewEnrollNum'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoClassEnrollNumActivity target = this.target;
        // Unbinding twice throws, as target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewEnrollNum = null;
    }
}
