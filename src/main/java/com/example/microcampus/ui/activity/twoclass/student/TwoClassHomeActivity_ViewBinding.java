/*
 * Gives the home activity its eleven annotated views and takes them back again. Each view is
 * looked up by resource id, cast to its field's type and assigned. The one-argument constructor
 * searches the activity window's decor view, so it must run after the content view is set. The
 * two-argument form searches whatever root it is given. Each lookup is required, so a layout
 * missing an id, or holding a view of another type, fails at bind time with the quoted field name
 * in the message. unbind nulls every field and may succeed only once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;

public class TwoClassHomeActivity_ViewBinding implements Unbinder {
  private TwoClassHomeActivity target;

  @UiThread
  public TwoClassHomeActivity_ViewBinding(TwoClassHomeActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoClassHomeActivity_ViewBinding(TwoClassHomeActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear and can detect a repeated call.
    this.target = target;

    target.ivTwoClassHomeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_top_pic, "field 'ivTwoClassHomeTopPic'", ImageView.class);
    target.ivTwoClassHomeBack = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_back, "field 'ivTwoClassHomeBack'", ImageView.class);
    target.ivTwoClassHomeScan = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_scan, "field 'ivTwoClassHomeScan'", ImageView.class);
    target.rlTwoClassHome = Utils.findRequiredViewAsType(source, R.id.rl_two_class_home, "field 'rlTwoClassHome'", RelativeLayout.class);
    target.brTwoClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.br_two_class_home_banner, "field 'brTwoClassHomeBanner'", MZBannerAboveView.class);
    target.llTwoClassHomeManagement = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_management, "field 'llTwoClassHomeManagement'", LinearLayout.class);
    target.llTwoClassHomeDeclaration = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_declaration, "field 'llTwoClassHomeDeclaration'", LinearLayout.class);
    target.llTwoClassHomeUseHelp = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_use_help, "field 'llTwoClassHomeUseHelp'", LinearLayout.class);
    target.tdTwoClassHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.td_two_class_home_title_bar, "field 'tdTwoClassHomeTitleBar'", PagerSlidingTabStrip.class);
    target.vpTwoClassHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_two_class_home_viewPager, "field 'vpTwoClassHomeViewPager'", ViewPager.class);
    target.tvTwoClassHomeButton = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_button, "field 'tvTwoClassHomeButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassHomeActivity target = this.target;
    // target is nulled just below, so any second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to these views after unbind.
    target.ivTwoClassHomeTopPic = null;
    target.ivTwoClassHomeBack = null;
    target.ivTwoClassHomeScan = null;
    target.rlTwoClassHome = null;
    target.brTwoClassHomeBanner = null;
    target.llTwoClassHomeManagement = null;
    target.llTwoClassHomeDeclaration = null;
    target.llTwoClassHomeUseHelp = null;
    target.tdTwoClassHomeTitleBar = null;
    target.vpTwoClassHomeViewPager = null;
    target.tvTwoClassHomeButton = null;
  }
}
