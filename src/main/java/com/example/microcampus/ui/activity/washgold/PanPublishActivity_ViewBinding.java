/*
 * Fills PanPublishActivity's three publish-choice layout fields from the activity's views and
 * clears them on unbind. unbind may run only once, since it drops the stored target and a second
 * call throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanPublishActivity_ViewBinding implements Unbinder {

    private PanPublishActivity target;

    public PanPublishActivity_ViewBinding(PanPublishActivity target) {
        // Searching the window's decor view covers the whole activity view tree, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PanPublishActivity_ViewBinding(PanPublishActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not a
        // LinearLayout.
        target.llPublishRun = Utils.findRequiredViewAsType(source, R.id.ll_pan_publish_run_parent, "field 'llPublishRun'", LinearLayout.class);
        target.llPublishJob = Utils.findRequiredViewAsType(source, R.id.ll_pan_publish_job_parent, "field 'llPublishJob'", LinearLayout.class);
        target.llPublishMarket = Utils.findRequiredViewAsType(source, R.id.ll_pan_publish_market_parent, "field 'llPublishMarket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PanPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeat unbind fail at the check above.
        this.target = null;

        target.llPublishRun = null;
        target.llPublishJob = null;
        target.llPublishMarket = null;
    }
}
