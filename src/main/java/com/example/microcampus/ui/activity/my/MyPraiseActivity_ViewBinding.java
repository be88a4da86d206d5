/*
 * Finds the style tab, topic tab and ViewPager of MyPraiseActivity by id and writes them into its
 * fields; unbind nulls those fields and can run only once. The ids carry my_collection in their
 * names. The layout the activity sets must still contain all three ids, or the binding fails when
 * the views are looked up.
 */
package com.example.microcampus.ui.activity.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyPraiseActivity_ViewBinding implements Unbinder {
  private MyPraiseActivity target;

  public MyPraiseActivity_ViewBinding(MyPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPraiseActivity_ViewBinding(MyPraiseActivity target, View source) {
    this.target = target;

    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_style, "field 'tv_style'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_topic, "field 'tv_topic'", TextView.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_collection_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_style = null;
    target.tv_topic = null;
    target.vp_viewPager = null;
  }
}
