/*
 * Fills and clears the two TextViews of a TjcjdxPunchClockAdapter.ViewHolder from its item view.
 * The ViewHolder constructor's ButterKnife.bind call passes its itemView as source, and unbind()
 * nulls both fields once and throws if it is called again.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxPunchClockAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TjcjdxPunchClockAdapter.ViewHolder target;

    @UiThread
    public TjcjdxPunchClockAdapter$ViewHolder_ViewBinding(TjcjdxPunchClockAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the item layout lacks the id or holds a view of another class
        // under it.
        target.tvTjcjdxPunchClockItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_punch_clock_item_title, "field 'tvTjcjdxPunchClockItemTitle'", TextView.class);
        target.tvTjcjdxPunchClockItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_punch_clock_item_time, "field 'tvTjcjdxPunchClockItemTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TjcjdxPunchClockAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjcjdxPunchClockItemTitle = null;
        target.tvTjcjdxPunchClockItemTime = null;
    }
}
