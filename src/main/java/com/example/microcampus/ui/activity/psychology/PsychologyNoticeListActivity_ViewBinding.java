/*
 * Binds the notice list activity's XRecyclerView field and releases it. The one-argument
 * constructor searches the activity window's decor view, so the view must be in the activity's
 * content; the two-argument form searches whatever view is given. unbind nulls the field and
 * throws if called twice.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PsychologyNoticeListActivity_ViewBinding implements Unbinder {
    private PsychologyNoticeListActivity target;

    @UiThread
    public PsychologyNoticeListActivity_ViewBinding(PsychologyNoticeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PsychologyNoticeListActivity_ViewBinding(PsychologyNoticeListActivity target, View source) {
        this.target = target;

        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PsychologyNoticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
