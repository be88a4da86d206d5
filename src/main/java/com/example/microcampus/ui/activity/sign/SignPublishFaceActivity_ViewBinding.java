/*
 * Binds the title field and map view of SignPublishFaceActivity and routes clicks on the address
 * row to the activity's onClick. The constructor looks up each view by id in the source view and
 * casts it to its field type, throwing if an id is absent. unbind nulls both fields, detaches the
 * click listener and refuses a second call.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;

public class SignPublishFaceActivity_ViewBinding implements Unbinder {
  private SignPublishFaceActivity target;

  /**
   * The clicked row is kept so unbind can remove the listener it installed.
   */
  private View viewRlSignPublishAddress;

  @UiThread
  public SignPublishFaceActivity_ViewBinding(SignPublishFaceActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPublishFaceActivity_ViewBinding(final SignPublishFaceActivity target, View source) {
    this.target = target;

    View view;
    target.etSignPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_sign_publish_title, "field 'etSignPublishTitle'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_sign_publish, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_publish_address, "method 'onClick'");
    viewRlSignPublishAddress = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one burst of taps opens the
    // address picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPublishFaceActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignPublishTitle = null;
    target.mMapView = null;

    // Removing the listener drops the anonymous class's reference to the activity before the field
    // itself is cleared.
    viewRlSignPublishAddress.setOnClickListener(null);
    viewRlSignPublishAddress = null;
  }
}
