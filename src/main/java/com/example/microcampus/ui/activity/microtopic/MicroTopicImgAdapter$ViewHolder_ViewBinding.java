/*
 * Attaches MicroTopicImgAdapter.ViewHolder's single ImageView from the item view by resource id,
 * throwing if the view is missing. unbind clears the target reference before nulling the field, so
 * a second call throws.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MicroTopicImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MicroTopicImgAdapter.ViewHolder target;

  public MicroTopicImgAdapter$ViewHolder_ViewBinding(MicroTopicImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMicrotopicItem = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_item, "field 'ivMicrotopicItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    MicroTopicImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMicrotopicItem = null;
  }
}
