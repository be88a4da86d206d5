/*
 * Assigns the eight view fields of TjcjdxTimeActivity from a root view and nulls them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup throws if its id is missing from the layout or has the wrong view type, so the layout
 * must contain all eight ids.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxTimeActivity_ViewBinding implements Unbinder {
  private TjcjdxTimeActivity target;

  public TjcjdxTimeActivity_ViewBinding(TjcjdxTimeActivity target) {
    // The decor view covers the whole window, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxTimeActivity_ViewBinding(TjcjdxTimeActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if this lookup fails.
    target.tvTjcjdxTimeEnrollStar = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_enroll_star, "field 'tvTjcjdxTimeEnrollStar'", TextView.class);
    target.tvTjcjdxTimeEnrollEnd = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_enroll_end, "field 'tvTjcjdxTimeEnrollEnd'", TextView.class);
    target.tvTjcjdxTimeActivityStar = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_activity_star, "field 'tvTjcjdxTimeActivityStar'", TextView.class);
    target.tvTjcjdxTimeActivityEnd = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_activity_end, "field 'tvTjcjdxTimeActivityEnd'", TextView.class);
    // The address is the one EditText; the other seven are TextViews.
    target.etTjcjdxTimeAddress = Utils.findRequiredViewAsType(source, R.id.et_tjcjdx_time_address, "field 'etTjcjdxTimeAddress'", EditText.class);
    target.tvTjcjdxTimeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_submit, "field 'tvTjcjdxTimeSubmit'", TextView.class);
    target.tvTjcjdxTimeSingleSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_single_sign, "field 'tvTjcjdxTimeSingleSign'", TextView.class);
    target.tvTjcjdxTimeDoubleSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_time_double_sign, "field 'tvTjcjdxTimeDoubleSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxTimeActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.tvTjcjdxTimeEnrollStar = null;
    target.tvTjcjdxTimeEnrollEnd = null;
    target.tvTjcjdxTimeActivityStar = null;
    target.tvTjcjdxTimeActivityEnd = null;
    target.etTjcjdxTimeAddress = null;
    target.tvTjcjdxTimeSubmit = null;
    target.tvTjcjdxTimeSingleSign = null;
    target.tvTjcjdxTimeDoubleSign = null;
  }
}
