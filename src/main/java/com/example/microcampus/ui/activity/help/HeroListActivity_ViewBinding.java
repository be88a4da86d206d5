/*
 * Wires six HeroListActivity view fields to views found by id under a root view, using the
 * window's decor view when only the activity is given. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, so each id must exist in the activity layout. unbind nulls every
 * one of these fields and works once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.help;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class HeroListActivity_ViewBinding implements Unbinder {
  private HeroListActivity target;

  public HeroListActivity_ViewBinding(HeroListActivity target) {
    // The decor view as root makes the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public HeroListActivity_ViewBinding(HeroListActivity target, View source) {
    this.target = target;

    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_hero_list_viewpager, "field 'vp_viewPager'", ViewPager.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_hero_list_add, "field 'iv_add'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_hero_list_close, "field 'iv_close'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_hero_list, "field 'tabLayout'", TitleIndicator.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_hero_list_all, "field 'rl_all'", RelativeLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_hero_list_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeroListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_viewPager = null;
    target.iv_add = null;
    target.iv_close = null;
    target.tabLayout = null;
    target.rl_all = null;
    target.ll_title = null;
  }
}
