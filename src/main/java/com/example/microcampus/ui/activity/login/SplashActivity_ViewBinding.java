/*
 * Connects SplashActivity's pager, dot container, start button and root layout to their layout
 * ids, and routes start-button taps to the activity's onClick. Construction fills the fields and
 * attaches the listener. unbind clears them and detaches it, and a second unbind throws.
 */
package com.example.microcampus.ui.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View startButtonView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, so layout
    // mismatches fail at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_Button, "field 'startButton' and method 'onClick'");
    target.startButton = Utils.castView(view, R.id.start_Button, "field 'startButton'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    startButtonView = view;
    // Debounced, so a quick double tap on the start button calls onClick once rather than opening
    // two welcome screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activitySplash = Utils.findRequiredViewAsType(source, R.id.activity_splash, "field 'activitySplash'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A null target shows the bindings were already released, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorLayout = null;
    target.startButton = null;
    target.activitySplash = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
