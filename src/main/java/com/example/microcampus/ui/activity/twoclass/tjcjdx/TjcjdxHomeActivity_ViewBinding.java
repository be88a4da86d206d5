/*
 * Fills the view fields of a TjcjdxHomeActivity from its layout and later clears them again. The
 * one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up eleven ids under that view, checks each found view against the field's
 * class and stores it on the activity. unbind() then nulls the same eleven fields and drops the
 * stored activity, so it can succeed only once per binding.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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

public class TjcjdxHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets it to null, and that null is the sign that
     * the bindings were already cleared.
     */
    private TjcjdxHomeActivity target;

    @UiThread
    public TjcjdxHomeActivity_ViewBinding(TjcjdxHomeActivity target) {
        // Uses the whole window content as the lookup root, so every id below must exist somewhere
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TjcjdxHomeActivity_ViewBinding(TjcjdxHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found is not of the
        // given class; the quoted field text only names the field in that error.
        target.ivTjcjdxHomeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_home_top_pic, "field 'ivTjcjdxHomeTopPic'", ImageView.class);
        target.ivTjcjdxHomeBack = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_home_back, "field 'ivTjcjdxHomeBack'", ImageView.class);
        target.rlTjcjdxHome = Utils.findRequiredViewAsType(source, R.id.rl_tjcjdx_home, "field 'rlTjcjdxHome'", RelativeLayout.class);
        target.brTjcjdxHomeBanner = Utils.findRequiredViewAsType(source, R.id.br_tjcjdx_home_banner, "field 'brTjcjdxHomeBanner'", MZBannerAboveView.class);
        target.llTjcjdxHomeManagement = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_home_management, "field 'llTjcjdxHomeManagement'", LinearLayout.class);
        target.llTjcjdxHomeDeclaration = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_home_declaration, "field 'llTjcjdxHomeDeclaration'", LinearLayout.class);
        target.llTjcjdxHomeClock = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_home_clock, "field 'llTjcjdxHomeClock'", LinearLayout.class);
        target.tdTjcjdxHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.td_tjcjdx_home_title_bar, "field 'tdTjcjdxHomeTitleBar'", PagerSlidingTabStrip.class);
        target.vpTjcjdxHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tjcjdx_home_viewPager, "field 'vpTjcjdxHomeViewPager'", ViewPager.class);
        target.tvTjcjdxHomeButton = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_home_button, "field 'tvTjcjdxHomeButton'", TextView.class);
        target.ivTjcjdxHomeUsehelp = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_home_usehelp, "field 'ivTjcjdxHomeUsehelp'", ImageView.class);
    }

    @Override
    public void unbind() {
        TjcjdxHomeActivity target = this.target;
        // A second unbind() call reaches this line with target already null and fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no views from this binding, so any later use of these
        // fields by the activity finds null.
        target.ivTjcjdxHomeTopPic = null;
        target.ivTjcjdxHomeBack = null;
        target.rlTjcjdxHome = null;
        target.brTjcjdxHomeBanner = null;
        target.llTjcjdxHomeManagement = null;
        target.llTjcjdxHomeDeclaration = null;
        target.llTjcjdxHomeClock = null;
        target.tdTjcjdxHomeTitleBar = null;
        target.vpTjcjdxHomeViewPager = null;
        target.tvTjcjdxHomeButton = null;
        target.ivTjcjdxHomeUsehelp = null;
    }
}
