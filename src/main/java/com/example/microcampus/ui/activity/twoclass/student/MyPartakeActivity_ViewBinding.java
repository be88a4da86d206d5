/*
 * Binds the partake screen's six views to the activity's fields: the back and filter icons, the
 * tab strip, the pager, the background image and the title text. Each lookup is required and
 * checked against the expected class, so a layout missing one of these ids, or holding a different
 * view type under it, fails as soon as binding runs. unbind() nulls every field and throws if
 * called a second time.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

public class MyPartakeActivity_ViewBinding implements Unbinder {
  private MyPartakeActivity target;

  /**
   * Searches from the window's decor view, which holds content only after the activity has set its
   * layout.
   */
  public MyPartakeActivity_ViewBinding(MyPartakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPartakeActivity_ViewBinding(MyPartakeActivity target, View source) {
    this.target = target;

    target.ivMyPartakeBack = Utils.findRequiredViewAsType(source, R.id.iv_my_partake_back, "field 'ivMyPartakeBack'", ImageView.class);
    target.ivMyPartakeFilter = Utils.findRequiredViewAsType(source, R.id.iv_my_partake_filter, "field 'ivMyPartakeFilter'", ImageView.class);
    target.tdMyPartakeTitle = Utils.findRequiredViewAsType(source, R.id.td_two_class_my_partake_title_bar, "field 'tdMyPartakeTitle'", PagerSlidingTabStrip.class);
    target.vpMyPartakeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_partake_viewPager, "field 'vpMyPartakeViewPager'", ViewPager.class);
    target.ivMyPartakeBg = Utils.findRequiredViewAsType(source, R.id.iv_my_partake_bg, "field 'ivMyPartakeBg'", ImageView.class);
    target.tvMyPartakeTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_partake_title, "field 'tvMyPartakeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken and the field cleared up front, so only the first unbind() call clears
    // the views and any later call throws.
    MyPartakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyPartakeBack = null;
    target.ivMyPartakeFilter = null;
    target.tdMyPartakeTitle = null;
    target.vpMyPartakeViewPager = null;
    target.ivMyPartakeBg = null;
    target.tvMyPartakeTitle = null;
  }
}
