/*
 * Binds the activity's recyclerViewShow field to the view with id recyclerView_show, and nulls it
 * on unbind. The one-argument constructor searches from the window's decor view, so it works only
 * after the content view is set.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HieraryShowActivity_ViewBinding implements Unbinder {
    private HieraryShowActivity target;

    @UiThread
    public HieraryShowActivity_ViewBinding(HieraryShowActivity target) {
        // The decor view is the window's root, so the search covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HieraryShowActivity_ViewBinding(HieraryShowActivity target, View source) {
        this.target = target;

        target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HieraryShowActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewShow = null;
    }
}
