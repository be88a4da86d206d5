/*
 * Binds the activity's eight view fields and later releases them. The constructor looks up each
 * view by its resource ID in the source view, by default the window's decor view, and casts it to
 * the field's type; a missing or wrongly typed view throws at once. unbind nulls all eight fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignDormitoryShowActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null here marks the binding as already released.
   */
  private SignDormitoryShowActivity target;

  public SignDormitoryShowActivity_ViewBinding(SignDormitoryShowActivity target) {
    // With no source given, the lookups search the whole window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignDormitoryShowActivity_ViewBinding(SignDormitoryShowActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the ID is missing or the view has
    // another type.
    target.tvDormitorySignAddress = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_address, "field 'tvDormitorySignAddress'", TextView.class);
    target.tvDormitorySignTime = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_time, "field 'tvDormitorySignTime'", TextView.class);
    target.ivDormitorySignState = Utils.findRequiredViewAsType(source, R.id.iv_dormitory_sign_state, "field 'ivDormitorySignState'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_dormitory_sign_map, "field 'mMapView'", MapView.class);
    target.tvDormitorySignSign = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_sign, "field 'tvDormitorySignSign'", TextView.class);
    target.tvDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_publisher, "field 'tvDormitorySignPublisher'", TextView.class);
    target.llDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_dormitory_sign_publisher, "field 'llDormitorySignPublisher'", LinearLayout.class);
    target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignDormitoryShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.tvDormitorySignAddress = null;
    target.tvDormitorySignTime = null;
    target.ivDormitorySignState = null;
    target.mMapView = null;
    target.tvDormitorySignSign = null;
    target.tvDormitorySignPublisher = null;
    target.llDormitorySignPublisher = null;
    target.ivReposition = null;
  }
}
