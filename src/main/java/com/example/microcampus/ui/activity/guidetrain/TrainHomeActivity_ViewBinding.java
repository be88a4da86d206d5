/*
 * Looks up TrainHomeActivity's recycler list and help image by id under a root view and assigns
 * them to its fields; unbind clears them and fails if called twice.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TrainHomeActivity_ViewBinding implements Unbinder {
  private TrainHomeActivity target;

  public TrainHomeActivity_ViewBinding(TrainHomeActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the root for the
    // id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TrainHomeActivity_ViewBinding(TrainHomeActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing from the layout or the view is not the named type; the
    // quoted field name appears in that error.
    target.rvTrainHomeList = Utils.findRequiredViewAsType(source, R.id.rv_train_home_list, "field 'rvTrainHomeList'", XRecyclerView.class);
    target.ivTrainHomeHelp = Utils.findRequiredViewAsType(source, R.id.iv_train_home_help, "field 'ivTrainHomeHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainHomeActivity target = this.target;
    // The target is taken and nulled first, so only the first unbind clears the fields and a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrainHomeList = null;
    target.ivTrainHomeHelp = null;
  }
}
