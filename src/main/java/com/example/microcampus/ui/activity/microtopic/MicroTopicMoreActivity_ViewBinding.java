/*
 * Binds the two views that MicroTopicMoreActivity needs, looking them up in a root view and
 * checking their types, and clears them again on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MicroTopicMoreActivity_ViewBinding implements Unbinder {
  private MicroTopicMoreActivity target;

  public MicroTopicMoreActivity_ViewBinding(MicroTopicMoreActivity target) {
    // Uses the activity's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MicroTopicMoreActivity_ViewBinding(MicroTopicMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.xRecyclerViewMicroTopic = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_Microtopic, "field 'xRecyclerViewMicroTopic'", XRecyclerView.class);
    target.ivPublishBtn = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_btn, "field 'ivPublishBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MicroTopicMoreActivity target = this.target;
    // A second unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewMicroTopic = null;
    target.ivPublishBtn = null;
  }
}
