/*
 * Connects the views of SignFaceToFaceActivity's layout to its fields and routes the three
 * clickable views to its onClick, using ButterKnife's Utils lookups. unbind reverses this by
 * clearing the fields and detaching the listeners.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignFaceToFaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private SignFaceToFaceActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The see-people view
   * exists only in this field.
   */
  private View viewSign;

  private View viewReposition;

  private View viewSeePeople;

  public SignFaceToFaceActivity_ViewBinding(SignFaceToFaceActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SignFaceToFaceActivity_ViewBinding(final SignFaceToFaceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the view is missing or has
    // the wrong type.
    target.tvFaceToFaceSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face_sign_title, "field 'tvFaceToFaceSignTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_face_to_face_sign_map, "field 'mMapView'", MapView.class);
    target.ivFaceToFaceSignState = Utils.findRequiredViewAsType(source, R.id.iv_face_to_face_sign_state, "field 'ivFaceToFaceSignState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_to_face_sign_sign, "field 'tvFaceToFaceSignSign' and method 'onClick'");
    target.tvFaceToFaceSignSign = Utils.castView(view, R.id.tv_face_to_face_sign_sign, "field 'tvFaceToFaceSignSign'", TextView.class);
    viewSign = view;
    // Every click goes through DebouncingOnClickListener, which filters rapid repeats before
    // reaching the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFaceToFaceSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_sign_face_to_face_publisher, "field 'tvFaceToFaceSignPublisher'", TextView.class);
    target.llFaceToFaceSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_sign_face_to_face_publisher, "field 'llFaceToFaceSignPublisher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Reposition, "field 'ivReposition' and method 'onClick'");
    target.ivReposition = Utils.castView(view, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    viewReposition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_sign_face_to_face_seePeopele, "method 'onClick'");
    viewSeePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignFaceToFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaceToFaceSignTitle = null;
    target.mMapView = null;
    target.ivFaceToFaceSignState = null;
    target.tvFaceToFaceSignSign = null;
    target.tvFaceToFaceSignPublisher = null;
    target.llFaceToFaceSignPublisher = null;
    target.ivReposition = null;

    // Detaching the listeners leaves the views holding no reference to the activity.
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewReposition.setOnClickListener(null);
    viewReposition = null;
    viewSeePeople.setOnClickListener(null);
    viewSeePeople = null;
  }
}
