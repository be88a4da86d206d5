/*
 * Binds SignSearchActivity's list field and connects its three filter buttons to onClick; unbind
 * reverses both. The one-argument constructor uses the window's decor view as the lookup root. It
 * must therefore run after the content view is set, or the required lookups throw.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignSearchActivity_ViewBinding implements Unbinder {
  private SignSearchActivity target;

  /**
   * The three buttons have no fields on the activity; these references exist only so unbind can
   * detach their listeners.
   */
  private View tvSignSearchNoView;
  private View tvSignSearchHadView;
  private View tvSignSearchAllView;

  @UiThread
  public SignSearchActivity_ViewBinding(SignSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSearchActivity_ViewBinding(final SignSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks xRecyclerView_sign_search or the view there is not an
    // XRecyclerView.
    target.xRecyclerViewSignSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_sign_search, "field 'xRecyclerViewSignSearch'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_search_no, "method 'onClick'");
    tvSignSearchNoView = view;
    // All three buttons call the same onClick, which uses the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_search_had, "method 'onClick'");
    tvSignSearchHadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_search_all, "method 'onClick'");
    tvSignSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSearchActivity target = this.target;
    // A second unbind throws instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewSignSearch = null;

    // Detaching the listeners drops the activity that the anonymous listeners capture.
    tvSignSearchNoView.setOnClickListener(null);
    tvSignSearchNoView = null;
    tvSignSearchHadView.setOnClickListener(null);
    tvSignSearchHadView = null;
    tvSignSearchAllView.setOnClickListener(null);
    tvSignSearchAllView = null;
  }
}
