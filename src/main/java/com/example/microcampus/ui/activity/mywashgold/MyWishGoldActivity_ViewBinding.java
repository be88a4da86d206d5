/*
 * Connects the views of MyWishGoldActivity's layout to the activity's fields and click handler,
 * and later disconnects them. The constructor finds each required view under a root view and
 * assigns it to the matching target field. Six text views also get a click listener that forwards
 * to target.onViewClicked, and each of these is kept in a private field. unbind nulls every target
 * field, then removes those six listeners, so a second call is rejected.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Holds the bound activity until unbind runs; a null target means the bindings were already
 * cleared.
 */
public class MyWishGoldActivity_ViewBinding implements Unbinder {
  private MyWishGoldActivity target;

  /**
   * Each of these six fields keeps one clickable text view so unbind can detach its listener after
   * the target's own fields are nulled.
   */
  private View view2131299660;

  private View view2131299659;

  private View view2131299661;

  private View view2131299658;

  private View view2131299662;

  private View view2131299657;

  /**
   * Binds against the window's decor view, so every id is searched for across the whole activity
   * content.
   */
  public MyWishGoldActivity_ViewBinding(MyWishGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string passed with each id is a description that ends up in the error message if the view
   * is missing or has the wrong type; a missing required view stops binding with an exception
   * instead of leaving a null field.
   */
  public MyWishGoldActivity_ViewBinding(final MyWishGoldActivity target, View source) {
    this.target = target;

    View view;
    // The same view both fills the target field and gets the click listener, and its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_resume, "field 'tvMyWishgoldResume' and method 'onViewClicked'");
    target.tvMyWishgoldResume = Utils.castView(view, R.id.tv_my_wishgold_resume, "field 'tvMyWishgoldResume'", TextView.class);
    view2131299660 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled; all six listeners send the tapped view to onViewClicked, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_release, "field 'tvMyWishgoldRelease' and method 'onViewClicked'");
    target.tvMyWishgoldRelease = Utils.castView(view, R.id.tv_my_wishgold_release, "field 'tvMyWishgoldRelease'", TextView.class);
    view2131299659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_run, "field 'tvMyWishgoldRun' and method 'onViewClicked'");
    target.tvMyWishgoldRun = Utils.castView(view, R.id.tv_my_wishgold_run, "field 'tvMyWishgoldRun'", TextView.class);
    view2131299661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_job, "field 'tvMyWishgoldJob' and method 'onViewClicked'");
    target.tvMyWishgoldJob = Utils.castView(view, R.id.tv_my_wishgold_job, "field 'tvMyWishgoldJob'", TextView.class);
    view2131299658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_test, "field 'tvMyWishgoldTest' and method 'onViewClicked'");
    target.tvMyWishgoldTest = Utils.castView(view, R.id.tv_my_wishgold_test, "field 'tvMyWishgoldTest'", TextView.class);
    view2131299662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wishgold_flea, "field 'tvMyWishgoldFlea' and method 'onViewClicked'");
    target.tvMyWishgoldFlea = Utils.castView(view, R.id.tv_my_wishgold_flea, "field 'tvMyWishgoldFlea'", TextView.class);
    view2131299657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four line views are bound as plain View with no cast and no listener, so only unbind's
    // field clearing applies to them.
    target.lineMyWishgoldRun = Utils.findRequiredView(source, R.id.line_my_wishgold_run, "field 'lineMyWishgoldRun'");
    target.lineMyWishgoldJob = Utils.findRequiredView(source, R.id.line_my_wishgold_job, "field 'lineMyWishgoldJob'");
    target.lineMyWishgoldTest = Utils.findRequiredView(source, R.id.line_my_wishgold_test, "field 'lineMyWishgoldTest'");
    target.lineMyWishgoldFlea = Utils.findRequiredView(source, R.id.line_my_wishgold_flea, "field 'lineMyWishgoldFlea'");
    // findRequiredViewAsType combines the lookup and the type check that the text views above do
    // in two steps.
    target.viewpagerWishgold = Utils.findRequiredViewAsType(source, R.id.viewpager_wishgold, "field 'viewpagerWishgold'", ViewPager.class);
    target.activityMyWishGold = Utils.findRequiredViewAsType(source, R.id.activity_my_wish_gold, "field 'activityMyWishGold'", LinearLayout.class);
  }

  /**
   * Must run at most once per binding instance; releasing the views lets the activity and its view
   * tree be collected.
   */
  @Override
  public void unbind() {
    MyWishGoldActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyWishgoldResume = null;
    target.tvMyWishgoldRelease = null;
    target.tvMyWishgoldRun = null;
    target.tvMyWishgoldJob = null;
    target.tvMyWishgoldTest = null;
    target.tvMyWishgoldFlea = null;
    target.lineMyWishgoldRun = null;
    target.lineMyWishgoldJob = null;
    target.lineMyWishgoldTest = null;
    target.lineMyWishgoldFlea = null;
    target.viewpagerWishgold = null;
    target.activityMyWishGold = null;

    // Each listener is removed before its reference is dropped; nulling the reference first would
    // leave the listener attached.
    view2131299660.setOnClickListener(null);
    view2131299660 = null;
    view2131299659.setOnClickListener(null);
    view2131299659 = null;
    view2131299661.setOnClickListener(null);
    view2131299661 = null;
    view2131299658.setOnClickListener(null);
    view2131299658 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
    view2131299657.setOnClickListener(null);
    view2131299657 = null;
  }
}
