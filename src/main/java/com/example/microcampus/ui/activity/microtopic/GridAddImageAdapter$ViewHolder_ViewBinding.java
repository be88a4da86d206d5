/*
 * Fills a GridAddImageAdapter ViewHolder's photo and delete-icon fields from its item view, and
 * clears them again on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class GridAddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GridAddImageAdapter.ViewHolder target;

    @UiThread
    public GridAddImageAdapter$ViewHolder_ViewBinding(GridAddImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mImg'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridAddImageAdapter.ViewHolder target = this.target;
        // Clearing target first makes any repeated unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.iv_delete = null;
    }
}
