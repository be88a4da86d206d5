/*
 * Assigns BackboneHomeActivity's one @BindView field, the course list, by id and clears it on
 * unbind; the activity looks up its header views separately.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class BackboneHomeActivity_ViewBinding implements Unbinder {
    private BackboneHomeActivity target;

    @UiThread
    public BackboneHomeActivity_ViewBinding(BackboneHomeActivity target) {
        // Looks the list up in the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackboneHomeActivity_ViewBinding(BackboneHomeActivity target, View source) {
        this.target = target;

        target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        BackboneHomeActivity target = this.target;
        // Because target is nulled on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBackboneHomeList = null;
    }
}
