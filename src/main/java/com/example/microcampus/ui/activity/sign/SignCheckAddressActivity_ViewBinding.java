/*
 * Wires SignCheckAddressActivity to its layout. It finds the required views under the given root,
 * assigns them to the activity's fields, and sends clicks on the search bar and the locate icon to
 * the activity's onClick through debouncing listeners. unbind undoes all of this once.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignCheckAddressActivity_ViewBinding implements Unbinder {
  private SignCheckAddressActivity target;

  private View view2131298642;

  private View view2131297416;

  @UiThread
  public SignCheckAddressActivity_ViewBinding(SignCheckAddressActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCheckAddressActivity_ViewBinding(final SignCheckAddressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.search_linear, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.search_linear, "field 'searchLinear'", RelativeLayout.class);
    // Kept so unbind can remove the click listener later.
    view2131298642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_sign_address, "field 'mMapView'", MapView.class);
    target.recyclerViewSignAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_address, "field 'recyclerViewSignAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_address_location, "method 'onClick'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignCheckAddressActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLinear = null;
    target.mMapView = null;
    target.recyclerViewSignAddress = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131298642.setOnClickListener(null);
    view2131298642 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
  }
}
