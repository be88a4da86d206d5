/*
 * Wires WelcomeActivity's three views from its window, sends taps on the ad picture and the skip
 * button to the activity's onClick, and tears all of it down on unbind. The two clickable views
 * are held in extra fields solely so their listeners can be removed later; the middle text view is
 * bound without a listener.
 */
package com.example.microcampus.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Binds the view fields of WelcomeActivity by id and routes its clickable views to onClick;
 * unbind() clears the fields and the listeners and may run only once.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Clicked views are kept so unbind() can remove their listeners.
   */
  private View ivWelAdPicView;

  private View tvWelSkipBtView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_wel_ad_pic, "field 'ivWelAdPic' and method 'onClick'");
    // The view is found once and then cast separately because the same instance also receives the
    // click listener.
    target.ivWelAdPic = Utils.castView(view, R.id.iv_wel_ad_pic, "field 'ivWelAdPic'", ImageView.class);
    ivWelAdPicView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so the activity must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // Bound without a listener, so taps on this text reach nothing through this binding.
    target.tvWelAdBt = Utils.findRequiredViewAsType(source, R.id.tv_wel_ad_bt, "field 'tvWelAdBt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wel_skip_bt, "field 'tvWelSkipBt' and method 'onClick'");
    target.tvWelSkipBt = Utils.castView(view, R.id.tv_wel_skip_bt, "field 'tvWelSkipBt'", TextView.class);
    tvWelSkipBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelAdPic = null;
    target.tvWelAdBt = null;
    target.tvWelSkipBt = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous listeners hold.
    ivWelAdPicView.setOnClickListener(null);
    ivWelAdPicView = null;
    tvWelSkipBtView.setOnClickListener(null);
    tvWelSkipBtView = null;
  }
}
