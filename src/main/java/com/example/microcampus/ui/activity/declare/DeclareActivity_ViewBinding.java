/*
 * Wires DeclareActivity's annotated view fields to their views by resource id and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity's window decor
 * view. A view that is missing or of the wrong type makes findRequiredViewAsType throw, naming the
 * field in the message.
 */
package com.example.microcampus.ui.activity.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareActivity_ViewBinding implements Unbinder {
    private DeclareActivity target;

    @UiThread
    public DeclareActivity_ViewBinding(DeclareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclareActivity_ViewBinding(DeclareActivity target, View source) {
        this.target = target;
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_leave_title, "field 'll_title'", LinearLayout.class);
        target.tv_wait_my_approval = Utils.findRequiredViewAsType(source, R.id.tv_leave_wait_my_approval, "field 'tv_wait_my_approval'", TextView.class);
        target.tv_initiated = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiated, "field 'tv_initiated'", TextView.class);
        target.tv_copy_of_my = Utils.findRequiredViewAsType(source, R.id.tv_leave_copy_of_my, "field 'tv_copy_of_my'", TextView.class);
        target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_leave_viewPager, "field 'vp_viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeclareActivity target = this.target;
        // A second unbind call fails here, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views once bindings are
        // released.
        target.ll_title = null;
        target.tv_wait_my_approval = null;
        target.tv_initiated = null;
        target.tv_copy_of_my = null;
        target.vp_viewPager = null;
    }
}
