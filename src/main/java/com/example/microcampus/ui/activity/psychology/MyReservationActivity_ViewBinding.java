/*
 * Binds the activity's xRecyclerView field to the view with that id inside a given root, or inside
 * the window's decor view when no root is given, and clears the field again on unbind. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MyReservationActivity_ViewBinding implements Unbinder {
    private MyReservationActivity target;

    public MyReservationActivity_ViewBinding(MyReservationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyReservationActivity_ViewBinding(MyReservationActivity target, View source) {
        this.target = target;

        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyReservationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
