/*
 * Binds and clears the single list field of a TjcjdxPunchClockActivity: the constructor looks up
 * the XRecyclerView by id under the window's decor view or a given root, and unbind() nulls it
 * once and throws on any second call.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxPunchClockActivity_ViewBinding implements Unbinder {
    private TjcjdxPunchClockActivity target;

    @UiThread
    public TjcjdxPunchClockActivity_ViewBinding(TjcjdxPunchClockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TjcjdxPunchClockActivity_ViewBinding(TjcjdxPunchClockActivity target, View source) {
        this.target = target;

        // Throws if the id is absent under source or the view found is not an XRecyclerView.
        target.rvTjcjdxPunchClockList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_punch_clock_list, "field 'rvTjcjdxPunchClockList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TjcjdxPunchClockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTjcjdxPunchClockList = null;
    }
}
