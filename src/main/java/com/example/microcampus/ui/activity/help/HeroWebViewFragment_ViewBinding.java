/*
 * Links HeroWebViewFragment's web view field to its view in the inflated layout and clears that
 * link on unbind.
 */
package com.example.microcampus.ui.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;

public class HeroWebViewFragment_ViewBinding implements Unbinder {
  private HeroWebViewFragment target;

  @UiThread
  public HeroWebViewFragment_ViewBinding(HeroWebViewFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a MyWebView.
    target.wb_myWebView = Utils.findRequiredViewAsType(source, R.id.wb_hero_web_view_myWebView, "field 'wb_myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroWebViewFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_myWebView = null;
  }
}
