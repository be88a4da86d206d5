/*
 * Butter Knife view binding for SignFixedPointFragment. The constructor looks up ten views under
 * the given root and stores them in the fragment's fields, and unbind sets those fields back to
 * null. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is missing or the
 * view has another type, and the field name in the message identifies which one failed. A binding
 * can be unbound only once: unbind clears target first, so a second call throws.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;
import com.example.microcampus.widget.RadarScanView;
import com.example.microcampus.widget.RenderingView;

public class SignFixedPointFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it as the "still bound" flag.
   */
  private SignFixedPointFragment target;

  public SignFixedPointFragment_ViewBinding(SignFixedPointFragment target, View source) {
    this.target = target;

    target.tvSignFixedPointDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_date, "field 'tvSignFixedPointDate'", TextView.class);
    target.tvSignFixedPointSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_sign_address, "field 'tvSignFixedPointSignAddress'", TextView.class);
    target.tvSignFixedPointTrim = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_trim, "field 'tvSignFixedPointTrim'", TextView.class);
    // The map view under this id must be a Baidu MapView, or the lookup throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_sign_fixed_point_map, "field 'mMapView'", MapView.class);
    target.ivSignFixedPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_fixed_point_icon, "field 'ivSignFixedPointIcon'", ImageView.class);
    target.rsvSignFixedPointSign = Utils.findRequiredViewAsType(source, R.id.rsv_sign_fixed_point_sign, "field 'rsvSignFixedPointSign'", RadarScanView.class);
    target.tvSignFixedPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_address, "field 'tvSignFixedPointAddress'", TextView.class);
    target.tvSignFixedPointHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_hint, "field 'tvSignFixedPointHint'", TextView.class);
    target.tvSignFixedPointTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_time, "field 'tvSignFixedPointTime'", TextView.class);
    // This field is bound as RenderingView, so the layout view with this id must be a
    // RenderingView or a subclass.
    target.ivSignFixedPointTick = Utils.findRequiredViewAsType(source, R.id.iv_sign_fixed_point_tick, "field 'ivSignFixedPointTick'", RenderingView.class);
  }

  @Override
  public void unbind() {
    SignFixedPointFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignFixedPointDate = null;
    target.tvSignFixedPointSignAddress = null;
    target.tvSignFixedPointTrim = null;
    target.mMapView = null;
    target.ivSignFixedPointIcon = null;
    target.rsvSignFixedPointSign = null;
    target.tvSignFixedPointAddress = null;
    target.tvSignFixedPointHint = null;
    target.tvSignFixedPointTime = null;
    target.ivSignFixedPointTick = null;
  }
}
