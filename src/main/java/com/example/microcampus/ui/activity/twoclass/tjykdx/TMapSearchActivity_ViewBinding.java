/*
 * Binds the search box and address list of TMapSearchActivity. It looks both views up by id under
 * a root view and writes them into the activity's package-visible fields, and unbind sets those
 * fields back to null.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TMapSearchActivity_ViewBinding implements Unbinder {

    private TMapSearchActivity target;

    @UiThread
    public TMapSearchActivity_ViewBinding(TMapSearchActivity target) {
        // Uses the window's decor view as the root, so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMapSearchActivity_ViewBinding(TMapSearchActivity target, View source) {
        this.target = target;
        // The description string names the field in the exception thrown when the view is missing
        // or has another type.
        target.etTMapSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_t_map_search_search, "field 'etTMapSearchSearch'", EditText.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_t_map_search_address, "field 'rvAddress'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TMapSearchActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etTMapSearchSearch = null;
        target.rvAddress = null;
    }
}
