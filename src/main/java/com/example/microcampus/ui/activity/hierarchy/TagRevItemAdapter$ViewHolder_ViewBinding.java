/*
 * Binds ivTagRev, tvTagRev and llTagRev of a TagRevItemAdapter.ViewHolder to their views in a tag
 * row, and nulls them on unbind. ivTagRev is looked up as a TextView because that is its declared
 * type; each lookup throws if the view is missing or has another type.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TagRevItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TagRevItemAdapter.ViewHolder target;

    @UiThread
    public TagRevItemAdapter$ViewHolder_ViewBinding(TagRevItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivTagRev = Utils.findRequiredViewAsType(source, R.id.iv_tag_rev, "field 'ivTagRev'", TextView.class);
        target.tvTagRev = Utils.findRequiredViewAsType(source, R.id.tv_tag_rev, "field 'tvTagRev'", TextView.class);
        target.llTagRev = Utils.findRequiredViewAsType(source, R.id.ll_tag_rev, "field 'llTagRev'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TagRevItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this point a second unbind call throws.
        this.target = null;

        target.ivTagRev = null;
        target.tvTagRev = null;
        target.llTagRev = null;
    }
}
