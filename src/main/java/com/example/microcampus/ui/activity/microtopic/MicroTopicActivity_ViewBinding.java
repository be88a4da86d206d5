/*
 * Binds MicroTopicActivity's recycler list, publish button and no-data view from its layout into
 * the activity's fields, and nulls them on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MicroTopicActivity_ViewBinding implements Unbinder {
    private MicroTopicActivity target;

    @UiThread
    public MicroTopicActivity_ViewBinding(MicroTopicActivity target) {
        // Uses the window's decor view as the search root, so the lookups only succeed after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroTopicActivity_ViewBinding(MicroTopicActivity target, View source) {
        this.target = target;

        target.xRecyclerViewMicroTopic = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_Microtopic, "field 'xRecyclerViewMicroTopic'", XRecyclerView.class);
        target.ivPublishBtn = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_btn, "field 'ivPublishBtn'", ImageView.class);
        // view_nodata is taken as a plain View with no type cast, unlike the other two fields.
        target.view_nodata = Utils.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    }

    @Override
    public void unbind() {
        MicroTopicActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewMicroTopic = null;
        target.ivPublishBtn = null;
        target.view_nodata = null;
    }
}
