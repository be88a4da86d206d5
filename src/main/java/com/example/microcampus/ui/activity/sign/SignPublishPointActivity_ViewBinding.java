/*
 * Connects the views of SignPublishPointActivity to its fields and click handlers through
 * ButterKnife. The constructor finds each required view by id in the source view, which is the
 * window's decor view by default, and stores it in the activity's field. For clickable views it
 * also installs a debouncing listener that calls the activity's onClick(View), or onClick() for
 * the address row. It keeps the clickable views so that unbind can remove their listeners; unbind
 * clears all of these references and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;

public class SignPublishPointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private SignPublishPointActivity target;

  /**
   * These five views have click listeners. They are kept only so unbind can remove those
   * listeners.
   */
  private View tvSignPublishDateView;
  private View tvSignPublishTimeView;
  private View tvSignPublishTypeView;
  private View cbSignPublicPointView;
  private View rlSignPublishAddressView;

  @UiThread
  public SignPublishPointActivity_ViewBinding(SignPublishPointActivity target) {
    // Using the decor view as the source means the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPublishPointActivity_ViewBinding(final SignPublishPointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string names the field or
    // method in that error.
    target.etSignPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_sign_publish_title, "field 'etSignPublishTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_publish_date, "field 'tvSignPublishDate' and method 'onClick'");
    target.tvSignPublishDate = Utils.castView(view, R.id.tv_sign_publish_date, "field 'tvSignPublishDate'", TextView.class);
    tvSignPublishDateView = view;
    // The debouncing listener ignores rapid repeat clicks and passes each accepted click to the
    // activity's onClick(View) switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_publish_time, "field 'tvSignPublishTime' and method 'onClick'");
    target.tvSignPublishTime = Utils.castView(view, R.id.tv_sign_publish_time, "field 'tvSignPublishTime'", TextView.class);
    tvSignPublishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSignPublishAddPeople = Utils.findRequiredViewAsType(source, R.id.iv_sign_publish_add_people, "field 'ivSignPublishAddPeople'", ImageView.class);
    target.recyclerViewSignPublishAddPeople = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_publish_add_people, "field 'recyclerViewSignPublishAddPeople'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_sign_publish, "field 'mMapView'", TextureMapView.class);
    target.llSignPublishAddPeople1 = Utils.findRequiredViewAsType(source, R.id.ll_sign_publish_add_people1, "field 'llSignPublishAddPeople1'", LinearLayout.class);
    target.llSignPublishAddPeople2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_publish_add_people2, "field 'llSignPublishAddPeople2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_publish_type, "field 'tvSignPublishType' and method 'onClick'");
    target.tvSignPublishType = Utils.castView(view, R.id.tv_sign_publish_type, "field 'tvSignPublishType'", TextView.class);
    tvSignPublishTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sign_public_point, "field 'cbSignPublicPoint' and method 'onClick'");
    target.cbSignPublicPoint = Utils.castView(view, R.id.cb_sign_public_point, "field 'cbSignPublicPoint'", CheckBox.class);
    cbSignPublicPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sclSignPublish = Utils.findRequiredViewAsType(source, R.id.scl_sign_publish, "field 'sclSignPublish'", ScrollView.class);
    target.edtSignInRadius = Utils.findRequiredViewAsType(source, R.id.edt_publish_sign_in_radius, "field 'edtSignInRadius'", EditText.class);
    // The address row has a click handler but no field, so it is stored only to be detached later.
    view = Utils.findRequiredView(source, R.id.rl_sign_publish_address, "method 'onClick'");
    rlSignPublishAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which opens the address picker rather than going through
        // the switch.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second call fails at the null check instead of
    // running twice.
    SignPublishPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignPublishTitle = null;
    target.tvSignPublishDate = null;
    target.tvSignPublishTime = null;
    target.ivSignPublishAddPeople = null;
    target.recyclerViewSignPublishAddPeople = null;
    target.mMapView = null;
    target.llSignPublishAddPeople1 = null;
    target.llSignPublishAddPeople2 = null;
    target.tvSignPublishType = null;
    target.cbSignPublicPoint = null;
    target.sclSignPublish = null;
    target.edtSignInRadius = null;

    // Each stored listener is removed so the views no longer refer to the activity.
    tvSignPublishDateView.setOnClickListener(null);
    tvSignPublishDateView = null;
    tvSignPublishTimeView.setOnClickListener(null);
    tvSignPublishTimeView = null;
    tvSignPublishTypeView.setOnClickListener(null);
    tvSignPublishTypeView = null;
    cbSignPublicPointView.setOnClickListener(null);
    cbSignPublicPointView = null;
    rlSignPublishAddressView.setOnClickListener(null);
    rlSignPublishAddressView = null;
  }
}
