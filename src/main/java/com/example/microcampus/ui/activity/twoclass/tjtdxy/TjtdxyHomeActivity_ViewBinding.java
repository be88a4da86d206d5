/*
 * Connects TjtdxyHomeActivity's view fields to the views in its layout and later releases them.
 * The one-argument constructor searches the window's decor view, so it must run after the layout
 * has been set. The two-argument one assigns each of the nine fields by id. unbind sets the same
 * nine fields back to null.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;

public class TjtdxyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private TjtdxyHomeActivity target;

  public TjtdxyHomeActivity_ViewBinding(TjtdxyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyHomeActivity_ViewBinding(TjtdxyHomeActivity target, View source) {
    this.target = target;

    // Every lookup is required and cast to the field's type; the quoted field description names
    // the field in the error raised when the view cannot be bound.
    target.ivTJTDXYHomeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_home_top_pic, "field 'ivTJTDXYHomeTopPic'", ImageView.class);
    target.ivTJTDXYHomeBack = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_home_back, "field 'ivTJTDXYHomeBack'", ImageView.class);
    target.rlTJTDXYHome = Utils.findRequiredViewAsType(source, R.id.rl_tjtdxy_home, "field 'rlTJTDXYHome'", RelativeLayout.class);
    target.brTJTDXYHomeBanner = Utils.findRequiredViewAsType(source, R.id.br_tjtdxy_home_banner, "field 'brTJTDXYHomeBanner'", MZBannerAboveView.class);
    target.llTJTDXYHomeManagement = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_home_management, "field 'llTJTDXYHomeManagement'", LinearLayout.class);
    target.llTJTDXYHomeUseHelp = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_home_use_help, "field 'llTJTDXYHomeUseHelp'", LinearLayout.class);
    target.tdTJTDXYHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.td_tjtdxy_home_title_bar, "field 'tdTJTDXYHomeTitleBar'", PagerSlidingTabStripNew.class);
    target.vpTJTDXYHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tjtdxy_home_viewPager, "field 'vpTJTDXYHomeViewPager'", ViewPager.class);
    target.tvTJTDXYHomeButton = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_home_button, "field 'tvTJTDXYHomeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyHomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they must not be used
    // after unbind.
    target.ivTJTDXYHomeTopPic = null;
    target.ivTJTDXYHomeBack = null;
    target.rlTJTDXYHome = null;
    target.brTJTDXYHomeBanner = null;
    target.llTJTDXYHomeManagement = null;
    target.llTJTDXYHomeUseHelp = null;
    target.tdTJTDXYHomeTitleBar = null;
    target.vpTJTDXYHomeViewPager = null;
    target.tvTJTDXYHomeButton = null;
  }
}
