/*
 * Connects the annotated view fields of TjtdxyMyRankingActivity to views in its layout, and
 * releases them later. The constructor must run after the content view is set, because every
 * lookup is required and fails if an id is missing. unbind may be called only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyMyRankingActivity_ViewBinding implements Unbinder {
  private TjtdxyMyRankingActivity target;

  /**
   * Searches the whole window through the decor view, so any view in the activity layout can be
   * found.
   */
  @UiThread
  public TjtdxyMyRankingActivity_ViewBinding(TjtdxyMyRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjtdxyMyRankingActivity_ViewBinding(TjtdxyMyRankingActivity target, View source) {
    // Each lookup finds the view by id and casts it to the field type. A missing id or a wrong
    // type throws, with the quoted field name in the message.
    this.target = target;

    target.tv_term = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_term, "field 'tv_term'", TextView.class);
    target.iv_term = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_term, "field 'iv_term'", ImageView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_class, "field 'tv_class'", TextView.class);
    target.iv_class = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_class, "field 'iv_class'", ImageView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_college, "field 'tv_college'", TextView.class);
    target.iv_college = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_college, "field 'iv_college'", ImageView.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_system, "field 'tv_system'", TextView.class);
    target.iv_system = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_my_ranking_system, "field 'iv_system'", ImageView.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tjcjdx_my_ranking, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice. Nulling each
    // field drops the activity's references to its views.
    TjtdxyMyRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_term = null;
    target.iv_term = null;
    target.tv_class = null;
    target.iv_class = null;
    target.tv_college = null;
    target.iv_college = null;
    target.tv_system = null;
    target.iv_system = null;
    target.vp_viewPager = null;
  }
}
