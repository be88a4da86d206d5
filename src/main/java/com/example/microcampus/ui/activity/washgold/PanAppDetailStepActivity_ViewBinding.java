/*
 * Binds the step activity's single pager field to the view with id vp_app_detail_step and clears
 * it on unbind. The lookup throws if the id is missing or is not a PhotoViewPager.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.PhotoViewPager;

public class PanAppDetailStepActivity_ViewBinding implements Unbinder {
  private PanAppDetailStepActivity target;

  public PanAppDetailStepActivity_ViewBinding(PanAppDetailStepActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PanAppDetailStepActivity_ViewBinding(PanAppDetailStepActivity target, View source) {
    this.target = target;

    target.vpStep = Utils.findRequiredViewAsType(source, R.id.vp_app_detail_step, "field 'vpStep'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    PanAppDetailStepActivity target = this.target;
    // Guards against a second unbind(), which would otherwise clear an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpStep = null;
  }
}
